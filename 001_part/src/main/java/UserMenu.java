//--********************************************************************************************************--//
// ユーザーメニューを個々に展開するためのクラス
//--********************************************************************************************************--//


//--ユーザーメニュー
class UserMenu{

	//--メニューの種類 MainMenu,OrderMenu など
	public String Name="";

	//--タイトル
	public String Title="";

	//--プログラムタイトル
	public String Nm="";

	public UserMenu(){

	}

	/**
	 * Arguments fill the fields in order: na to Name, tl to Title, mn to Nm; the empty constructor
	 * leaves all three as empty strings.
	 */
	public UserMenu(String na,String tl,String mn){
		this.Name = na;
		this.Title = tl;
		this.Nm = mn;
	}
}
