//--ユーザーメニューアイテム
class UserMenuItem{

	//--メニューのタイトル
	public String Title="";

	//--Action名
	public String Action="";

	//--プログラムタイトル
	public String Nm="";

	//--実行プログラムのPATH
	public String Ac="";

	//--成約段階
	public String Seiyaku="";

	//--Group
	public String group="";

	public UserMenuItem(){
	}
	/**
	 * Arguments map in order to Title, Action, Nm, Ac, Seiyaku and group; the empty constructor
	 * leaves all six as empty strings.
	 */
	public UserMenuItem(String tl,String at,String nm,String ac,String sy,String gp){
		this.Title= tl;
		this.Action= at;
		this.Nm= nm;
		this.Ac = ac;
		this.Seiyaku = sy;
		this.group = gp; 
	}
}
