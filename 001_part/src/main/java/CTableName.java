/**
 * テーブル名クラス。<br>
 * 
 * テーブル名・フィールド名等をプログラム内で宣言するとソースがみにくくなるのでクラスとする。<br>
 *
 */
public class CTableName {

	// 初期設定ファイル分
	String sysGamenDefTable ="[ControlDB~jsys画面_基本]";
	/**
	 * Each value has the form "[database~table]", with the database name before the tilde and the
	 * table name after it, and every field from here down to sysExport_SortItem names ControlDB.
	 * The fields are non-static, non-final and package-private, so a caller needs a CTableName
	 * instance to read them, and any class in the same package can assign a new name.
	 */
	String sysScrnDef_TanpyouItem ="[ControlDB~jsys画面_単票項目]";
	String sysScrn_Hyou ="[ControlDB~jsys画面_表定義]";
	String sysProcDef_Button ="[ControlDB~jsys画面_ボタン]";
	String sysProcDef_Menu ="[ControlDB~jsys画面_メニュー]";
	String sysProcDef_MenuItem ="[ControlDB~jsys画面_メニュー項目]";
	String sysScrnDef_HyouItem ="[ControlDB~jsys画面_表項目]";
	String sysEnvTable ="[ControlDB~jsysその他設定]";
	String sysCopy ="[ControlDB~jsysコピー]";
	String sysJyouken ="[ControlDB~jsys検索条件]";
	String sysJyouken_Item ="[ControlDB~jsys検索条件_項目]";
	String sysScrnDef_DefaultValue ="[ControlDB~jsys画面_省略値]";
	String sysScrn_Kiroku ="[ControlDB~jsys画面_記録]";
	String sysProcLog ="[ControlDB~jsysProcLog]";
	String sysCode ="[ControlDB~jsysコード]";
	String sysUserManage ="[ControlDB~jsysユーザ管理]";
	String sysKengen ="[ControlDB~jsys権限]";
	String sysBackupLog ="[ControlDB~jsysBackupLog]";

	/**
	 * These jsysDB_ fields keep the ControlDB prefix, although their table parts start with
	 * jsysDB_ instead of the jsys画面-style names above.
	 */
	String jsysDB_Connect ="[ControlDB~jsysDB_Connect]";
	String jsysDB_Env ="[ControlDB~jsysDB_その他設定]";
	String jsysDB_Convert ="[ControlDB~jsysDB_Convert]";
	String jsysDB_SQLOUT ="[ControlDB~jsysDB_SQLOUT]";

	String sysJyouken_SortItem ="[ControlDB~jsys検索条件_ソート項目]";
	String sysPrintDef ="[ControlDB~jsys帳票定義_基本]";
	String sysPrinter ="[ControlDB~jsysPrinter]";
	String sysListItemDef ="[ControlDB~jsys帳票定義_項目]";
	
	String sysListRowDef ="[ControlDB~jsys帳票定義_行]";
	String sysListHeadDef ="[ControlDB~jsys帳票定義_ヘッド]";
	String jsysPrintDef ="[ControlDB~jsys印刷設定]";
	String sysImportErrorLog ="[ControlDB~jsys搬入エラー]";
	String sysExportDef ="[ControlDB~jsys搬出設定]";
	String sysExport_SortItem ="[ControlDB~jsys搬出設定_ソート項目]";


	//ユーザDB
	String sysKihonInfo ="[UserDB~jsys基本情報]";
	/**
	 * The prefix switches to UserDB here. sysSakuban names the table 作番管理, which is a different
	 * table from jsysCAD_作番管理, held by jsysCAD_Sakuban further down.
	 */
	String sysSakuban ="[UserDB~作番管理]";
	String sysKouzaDef ="[UserDB~jsys入出金口座]";
	String sysTekiyouDef ="[UserDB~jsys入出金摘要]";

	//CAD_STAF
	String STAF2OUT ="[UserDB~jsysCAD_STAF2OUT]";
	/**
	 * The _XYZ suffix gives this a separate table name from STAF2OUT.
	 */
	String STAF2OUT_XYZ ="[UserDB~jsysCAD_STAF2OUT_XYZ]";

	//CAD
	String jsysCAD_Env ="[UserDB~jsysCAD_その他設定]";
	String jsysCAD_LayaDef ="[UserDB~jsysCAD_レイヤ設定]";
	String jsysCAD_ValueInput ="[UserDB~jsysCAD_値入力]";
	String jsysCAD_GroupID ="[UserDB~jsysCAD_集団処理]";		// レイヤのグループ定義など
	String jsysCAD_SelectID ="[UserDB~jsysCAD_部品選択]";		// 選択されたグループID

	/**
	 * The table part here is jsysCAD_Work, not a name built from the field name, so field names
	 * and table names do not always correspond.
	 */
	String jsysCAD_ValueInputWork ="[UserDB~jsysCAD_Work]";

	String jsysCAD_Font ="[UserDB~jsysCAD_Font]";
	String jsysCAD_Line ="[UserDB~jsysCAD_Line]";
	String jsysCAD_Arrow ="[UserDB~jsysCAD_Arrow]";
	String jsysCAD_Siyou ="[UserDB~jsysCAD_仕様]";	// パースモード／単位モードの定義
	
	String jsysCAD_ZoomID ="[UserDB~jsysCAD_ZoomID]";
						// 「編集対象」が「PERSPECTIVE(パースモード)」の場合、先頭部品IDの定義
						// 「編集対象」が「ZOOM(単位モード)」の場合、先頭部品IDの定義

	String jsysCAD_Sakuban ="[UserDB~jsysCAD_作番管理]";
						// 作番のみの項目 部品表XYZ ordrsmy予備1の部材タイプ
						// 読み取り、XYZ座標取得、座標更新時

	String jsysCAD_追加処理パターン ="[UserDB~jsysCAD_追加処理パターン]";
	/**
	 * Identifiers from jsysCAD_追加処理パターン onward use Japanese characters, which Java accepts because
	 * identifiers may contain any Unicode letter.
	 */
	String jsysCAD_計測 ="[UserDB~jsysCAD_計測]";
	String jsysCAD_追加処理 ="[UserDB~jsysCAD_追加処理]";
	String jsysCAD_UNDO ="[UserDB~jsysCAD_UNDO]";
	String jsysCAD_SQLLOG ="[UserDB~jsysCAD_SQLLOG]";
	String jsysCAD_集計 ="[UserDB~jsysCAD_集計]";
}
