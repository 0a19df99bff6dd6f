-- sysgen: the definition rows of the sample membership application (会員管理), its settings and sample records.

-- settings
INSERT INTO "jsysその他設定" ("項目名", "値") VALUES
 ('ログ出力最大レコード', '1000'), ('ログ出力', 'ON'), ('ログ出力起動時消去', 'OFF'), ('デバグモード', 'OFF'),
 ('スプラッシュの表示', 'OFF'), ('スプラッシュ画像', '01Top420.jpg'), ('デフォルトユーザ', 'admin'),
 ('ボタンフォントサイズ', '12'), ('画面ボタンフォントサイズ', '12'), ('テキストフォントサイズ', '12'), ('参照ボタンサイズ', '60'),
 ('ユーザ名表示', 'YES'), ('搬出出力フォルダ省略値', '.'),
 ('POI', 'poi-3.0.2-FINAL.jar'), ('CSV', 'commons-csv-1.10.0.jar');

-- users
INSERT INTO "jsys権限" ("名称", "制約") VALUES ('管理者', 9), ('一般', 1);
INSERT INTO "jsysユーザ管理" ("ユーザ名", "PassWord", "権限", "ログイン") VALUES ('admin', 'admin', '管理者', NULL), ('user1', 'user1', '一般', NULL);

-- codes
INSERT INTO "jsysコード" ("ID", "コード名", "値", "備考", "有効", "表示順序") VALUES
 (1, '種類', '個別', '個人会員', 'Y', 1), (2, '種類', '法人', '法人会員', 'Y', 2),
 (3, '分類', '正会員', NULL, 'Y', 1), (4, '分類', '賛助会員', NULL, 'Y', 2);
INSERT INTO "郵便番号" ("新郵便番号", "県名", "市区町村名", "町域名漢字") VALUES
 ('1000001', '東京都', '千代田区', '千代田'), ('5300001', '大阪府', '大阪市北区', '梅田');
INSERT INTO "作番管理" ("項目名", "値") VALUES ('領収通番', 0);

-- screens
INSERT INTO "jsys画面_基本" ("定義名", "Title", "単票定義", "表定義", "ボタン定義", "TYPE", "TargetTable", "prm1", "prm2",
  "戻り画面定義名", "メニュー設定", "ボタン配置", "Screen_W", "Screen_H", "Resize", "ButtonStartX", "ButtonStartY", "メッセージ") VALUES
 ('FMainMenu', '会員管理 メインメニュー', NULL, NULL, NULL, 'MENU', NULL, NULL, NULL, NULL, 'Y', NULL, 480, 600, 0, 140, 30, 'メニューを選択してください'),
 ('Flogin', '会員管理 ログイン', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 470, 610, 0, NULL, NULL, NULL),
 ('Fmember', '会員一覧', 'Fmember', 'Fmember', NULL, 'INPUT', 'UserDB~member', NULL, NULL, 'FMainMenu', NULL, '1', 1000, 700, 1, 10, 590, '会員の登録・更新・削除'),
 ('Fmember_update', '会員登録', 'Fmember_update', NULL, NULL, 'UPDATE', 'UserDB~member', 'update', '#', 'Fmember', NULL, '1', 640, 480, 0, 10, 370, '会員の単票入力');

INSERT INTO "jsys画面_ボタン" ("ID", "定義名", "表示順序", "Title", "Action", "Proc", "arg1", "W", "H", "行選択", "確認メッセージ", "戻り画面セット") VALUES
 (1, 'FMainMenu', 1, '会員管理', 'member', NULL, 'Fmember', 200, 40, NULL, NULL, 'Y'),
 (2, 'FMainMenu', 99, '終了', 'end', 'end', NULL, 200, 40, NULL, NULL, NULL),
 (11, 'Fmember', 1, 'クリア', 'clear', 'clear', NULL, 80, 30, NULL, NULL, NULL),
 (12, 'Fmember', 2, '追加', 'add', 'add', NULL, 80, 30, NULL, NULL, NULL),
 (13, 'Fmember', 3, '更新', 'update', 'update', NULL, 80, 30, 'Y', NULL, NULL),
 (14, 'Fmember', 4, '削除', 'delete', 'delete', NULL, 80, 30, 'Y', 'Y', NULL),
 (15, 'Fmember', 5, '単票登録', 'update_add', 'update_add', 'Fmember_update', 90, 30, NULL, NULL, 'Y'),
 (16, 'Fmember', 6, '単票更新', 'update_update', 'update_update', 'Fmember_update', 90, 30, 'Y', NULL, 'Y'),
 (17, 'Fmember', 7, '単票削除', 'update_delete', 'update_delete', 'Fmember_update', 90, 30, 'Y', NULL, 'Y'),
 (18, 'Fmember', 8, '先頭', 'startrow', 'startrow', NULL, 60, 30, NULL, NULL, NULL),
 (19, 'Fmember', 9, '最終', 'endrow', 'endrow', NULL, 60, 30, NULL, NULL, NULL),
 (20, 'Fmember', 10, '戻る', 'modoru', 'modoru', NULL, 80, 30, NULL, NULL, NULL),
 (31, 'Fmember_update', 1, '登録', 'add_return', 'add_return', NULL, 80, 30, NULL, NULL, NULL),
 (32, 'Fmember_update', 2, '更新', 'update_return', 'update_return', NULL, 80, 30, NULL, NULL, NULL),
 (33, 'Fmember_update', 3, '削除', 'delete_return', 'delete_return', NULL, 80, 30, NULL, 'Y', NULL),
 (34, 'Fmember_update', 4, 'クリア', 'clear', 'clear', NULL, 80, 30, NULL, NULL, NULL),
 (35, 'Fmember_update', 5, '取消', 'cancel', 'cancel', NULL, 80, 30, NULL, NULL, NULL),
 (36, 'Fmember_update', 6, '戻る', 'modoru', 'modoru', NULL, 80, 30, NULL, NULL, NULL);

INSERT INTO "jsys画面_メニュー" ("ID", "定義名", "メニュー名", "表示順序", "Title", "ニーモニック", "有効") VALUES
 (1, 'FMainMenu', 'file', 1, 'ファイル', 'F', 'Y'), (2, 'FMainMenu', 'gyoumu', 2, '業務', 'G', 'Y');
INSERT INTO "jsys画面_メニュー項目" ("ID", "定義名", "メニュー名", "表示順序", "Title", "Action", "Proc", "arg1", "有効", "制約", "戻り画面セット") VALUES
 (1, 'FMainMenu', 'gyoumu', 1, '会員管理', 'member', NULL, 'Fmember', 'Y', 0, 'Y'),
 (2, 'FMainMenu', 'file', 99, '終了', 'end', 'end', NULL, 'Y', 0, NULL);

-- member list / entry: fields, grid, defaults
INSERT INTO "jsys画面_単票項目" ("定義名", "ID", "項目名", "表示X", "表示Y", "表示W", "表示H", "必須", "COMBOBOX", "COMBOTYPE") VALUES
 ('Fmember', 1, 'NO', 10, 380, 80, 45, NULL, NULL, NULL),
 ('Fmember', 2, '名前', 100, 380, 200, 45, 'Y', NULL, NULL),
 ('Fmember', 3, 'TEL', 310, 380, 150, 45, NULL, NULL, NULL),
 ('Fmember', 4, '〒', 470, 380, 100, 45, NULL, NULL, NULL),
 ('Fmember', 5, '住所１', 10, 430, 300, 45, NULL, NULL, NULL),
 ('Fmember', 6, '住所２', 320, 430, 300, 45, NULL, NULL, NULL),
 ('Fmember', 7, '種類', 10, 480, 120, 45, NULL, 'Y', '種類'),
 ('Fmember', 8, '分類', 250, 480, 120, 45, NULL, 'Y', '分類'),
 ('Fmember', 9, '加入日', 440, 480, 120, 45, NULL, NULL, NULL),
 ('Fmember', 10, '更新日', 10, 530, 120, 45, NULL, NULL, NULL),
 ('Fmember', 11, '備考', 140, 530, 400, 45, NULL, NULL, NULL),
 ('Fmember_update', 21, 'NO', 10, 10, 80, 45, NULL, NULL, NULL),
 ('Fmember_update', 22, '名前', 100, 10, 200, 45, 'Y', NULL, NULL),
 ('Fmember_update', 23, 'TEL', 310, 10, 150, 45, NULL, NULL, NULL),
 ('Fmember_update', 24, '〒', 10, 60, 100, 45, NULL, NULL, NULL),
 ('Fmember_update', 25, '住所１', 10, 110, 300, 45, NULL, NULL, NULL),
 ('Fmember_update', 26, '住所２', 320, 110, 300, 45, NULL, NULL, NULL),
 ('Fmember_update', 27, '種類', 10, 160, 120, 45, NULL, 'Y', '種類'),
 ('Fmember_update', 28, '分類', 250, 160, 120, 45, NULL, 'Y', '分類'),
 ('Fmember_update', 29, '加入日', 10, 210, 120, 45, NULL, NULL, NULL),
 ('Fmember_update', 30, '更新日', 200, 210, 120, 45, NULL, NULL, NULL),
 ('Fmember_update', 31, '備考', 10, 260, 400, 45, NULL, NULL, NULL);
INSERT INTO "jsys画面_表定義" ("ID", "定義名", "行選択モード", "Hyoupos_x", "Hyoupos_y", "Hyoupos_w", "Hyoupos_h", "行高さ", "列自動サイズ", "初回表示") VALUES
 (1, 'Fmember', NULL, 10, 10, 960, 350, 20, 'N', 'Y');
INSERT INTO "jsys画面_表項目" ("ID", "定義名", "表示順序", "項目名", "表示W", "表示配置", "表示編集", "ソート順序", "ソート方向") VALUES
 (1, 'Fmember', 1, '選択', 40, 'CENTER', 'checkbox', NULL, NULL),
 (2, 'Fmember', 2, 'NO', 50, 'RIGHT', NULL, 1, 'ASC'),
 (3, 'Fmember', 3, '名前', 140, 'LEFT', NULL, NULL, NULL),
 (4, 'Fmember', 4, 'TEL', 110, 'LEFT', NULL, NULL, NULL),
 (5, 'Fmember', 5, '〒', 70, 'LEFT', NULL, NULL, NULL),
 (6, 'Fmember', 6, '住所１', 200, 'LEFT', NULL, NULL, NULL),
 (7, 'Fmember', 7, '種類', 60, 'LEFT', NULL, NULL, NULL),
 (8, 'Fmember', 8, '分類', 80, 'LEFT', NULL, NULL, NULL),
 (9, 'Fmember', 9, '加入日', 90, 'CENTER', NULL, NULL, NULL),
 (10, 'Fmember', 10, '更新日', 90, 'CENTER', NULL, NULL, NULL);
INSERT INTO "jsys画面_省略値" ("ID", "定義名", "タイミング", "項目名", "値", "条件") VALUES
 (1, 'Fmember', '画面入力後', 'NO', '[SAIBAN1]', ''),
 (2, 'Fmember', '画面入力後', '選択', '1', ''),
 (3, 'Fmember', '画面入力後', '種類', '個別', ''),
 (4, 'Fmember', '画面入力後', '加入日', '[今日]', ''),
 (5, 'Fmember', '画面入力後', '更新日', '[今日]', ''),
 (11, 'Fmember_update', '画面入力後', 'NO', '[SAIBAN1]', ''),
 (12, 'Fmember_update', '画面入力後', '選択', '1', ''),
 (13, 'Fmember_update', '画面入力後', '種類', '個別', ''),
 (14, 'Fmember_update', '画面入力後', '加入日', '[今日]', ''),
 (15, 'Fmember_update', '画面入力後', '更新日', '[今日]', 'everytime');

-- sample members
INSERT INTO "member" ("選択", "NO", "名前", "TEL", "〒", "住所１", "住所２", "種類", "分類", "加入日", "更新日", "備考") VALUES
 ('1', 1, '山田太郎', '03-1111-2222', '100-0001', '東京都千代田区千代田1-1', NULL, '個別', '正会員', '2020-04-01 00:00:00', '2024-04-01 00:00:00', NULL),
 ('1', 2, '佐藤花子', '06-3333-4444', '530-0001', '大阪府大阪市北区梅田2-2', NULL, '個別', '賛助会員', '2021-05-10 00:00:00', '2024-05-10 00:00:00', NULL),
 ('1', 3, '株式会社サンプル', '052-555-6666', '450-0002', '愛知県名古屋市中村区名駅3-3', '名駅ビル5F', '法人', '正会員', '2022-06-15 00:00:00', '2024-06-15 00:00:00', NULL);

-- issue 8: printing: menu, member list to print (direct / preview / Excel / range), report definitions, printers, print preview
INSERT INTO "jsysその他設定" ("項目名", "値") VALUES
 ('帳票フォルダ', 'report'), ('Excelマクロ', 'report/Print.xls'), ('様式ファイル', 'report/様式.xls'), ('印刷処理時の非表示', 'OFF');
INSERT INTO "jsysコード" ("ID", "コード名", "値", "備考", "有効", "表示順序") VALUES
 (3000, '印刷範囲', '全て', NULL, 'Y', 1), (3001, '印刷範囲', '検索した範囲', NULL, 'Y', 2), (3002, '印刷範囲', '選択した範囲', NULL, 'Y', 3);
INSERT INTO "jsys画面_基本" ("定義名", "Title", "単票定義", "表定義", "ボタン定義", "TYPE", "TargetTable", "prm1", "prm2",
  "戻り画面定義名", "メニュー設定", "ボタン配置", "Screen_W", "Screen_H", "Resize", "ButtonStartX", "ButtonStartY", "メッセージ") VALUES
 ('Fmenu_issue8', '印刷・帳票', NULL, NULL, NULL, 'MENU', NULL, NULL, NULL, 'FMainMenu', NULL, NULL, 480, 600, 0, 140, 30, '印刷・帳票のメニュー'),
 ('Fmember_prt', '会員名簿の印刷', NULL, 'Fmember', NULL, 'INPUT', 'UserDB~member', NULL, NULL, 'Fmenu_issue8', NULL, '1', 1000, 480, 1, 10, 380, '会員名簿を印刷します'),
 ('Fmember_print', '会員名簿の印刷範囲', 'Fmember_print', NULL, NULL, 'INPUT', NULL, NULL, NULL, 'Fmember_prt', NULL, '1', 480, 240, 0, 10, 100, '印刷する範囲を選んでください'),
 ('Flistdef', '帳票定義', 'Flistdef', 'Flistdef', NULL, 'INPUT', 'ControlDB~jsys帳票定義_基本', NULL, NULL, 'Fmenu_issue8', NULL, '1', 1000, 700, 1, 10, 10, '帳票の基本定義'),
 ('Flistdef_item', '帳票項目定義', 'Flistdef_item', 'Flistdef_item', NULL, 'INPUT', 'ControlDB~jsys帳票定義_項目', NULL, '#', 'Flistdef', NULL, '1', 1000, 700, 1, 10, 10, '帳票の項目・順序・幅'),
 ('Flistdef_head', '帳票見出し定義', 'Flistdef_head', 'Flistdef_head', NULL, 'INPUT', 'ControlDB~jsys帳票定義_ヘッド', NULL, '#', 'Flistdef_item', NULL, '1', 1000, 700, 1, 10, 10, '帳票の見出しセル'),
 ('Flistdef_row', '帳票行定義', 'Flistdef_row', 'Flistdef_row', NULL, 'INPUT', 'ControlDB~jsys帳票定義_行', NULL, '#', 'Flistdef', NULL, '1', 800, 600, 1, 10, 10, '帳票の行の高さ'),
 ('Flistdef_default', '帳票省略値定義', 'Flistdef_default', 'Flistdef_default', NULL, 'INPUT', 'ControlDB~jsys帳票定義_省略値', NULL, '#', 'Flistdef', NULL, '1', 800, 600, 1, 10, 10, '帳票の行高さ・列幅の省略値'),
 ('Fprinter', 'プリンタ設定', 'Fprinter', 'Fprinter', NULL, 'INPUT', 'ControlDB~jsys帳票定義_基本', NULL, NULL, 'Fmenu_issue8', NULL, '1', 800, 600, 1, 10, 10, '帳票のプリンタを選びます'),
 ('Fprintpreview', '印刷プレビュー', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, '1', 1000, 700, 1, 100, 10, NULL),
 ('Fmember_dlg', '会員名簿の印刷（ダイアログ）', NULL, 'Fmember', NULL, 'DIALOGINPUT', 'UserDB~member', NULL, NULL, NULL, NULL, '1', 1000, 480, 1, 10, 380, '会員名簿を印刷します');
INSERT INTO "jsys画面_ボタン" ("ID", "定義名", "表示順序", "Title", "Action", "Proc", "arg1", "arg2", "arg3", "W", "H", "行選択", "確認メッセージ", "戻り画面セット") VALUES
 (3000, 'FMainMenu', 8, '印刷・帳票', 'issue8', NULL, 'Fmenu_issue8', NULL, NULL, 200, 30, NULL, NULL, 'Y'),
 (3010, 'Fmenu_issue8', 1, '会員名簿の印刷', 'member_prt', NULL, 'Fmember_prt', NULL, NULL, 200, 40, NULL, NULL, 'Y'),
 (3011, 'Fmenu_issue8', 2, '帳票定義', 'listdef_kihon', NULL, 'Flistdef', NULL, NULL, 200, 40, NULL, NULL, 'Y'),
 (3012, 'Fmenu_issue8', 3, 'プリンタ設定', 'printer', 'printer', 'Fprinter', NULL, NULL, 200, 40, NULL, NULL, 'Y'),
 (3014, 'Fmenu_issue8', 4, '会員名簿の印刷（ダイアログ）', 'member_dlg', NULL, 'Fmember_dlg', NULL, NULL, 200, 40, NULL, NULL, NULL),
 (3013, 'Fmenu_issue8', 99, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 200, 40, NULL, NULL, NULL),
 (3020, 'Fmember_prt', 1, '直接印刷', 'directprint', 'directprint', NULL, NULL, NULL, 100, 30, NULL, NULL, NULL),
 (3021, 'Fmember_prt', 2, 'プレビュー', 'print_cad_preview', 'print_cad_preview', NULL, NULL, NULL, 100, 30, NULL, NULL, NULL),
 (3022, 'Fmember_prt', 3, 'Excel帳票', 'print', 'print', '会員名簿', 'UserDB~member', NULL, 100, 30, NULL, NULL, NULL),
 (3023, 'Fmember_prt', 4, '範囲指定', 'member_print', 'member_print', 'Fmember_print', NULL, NULL, 100, 30, NULL, NULL, 'Y'),
 (3024, 'Fmember_prt', 5, '帳票項目', 'listdef', 'listdef', 'Flistdef_item', 'UserDB~member', '会員名簿', 100, 30, NULL, NULL, NULL),
 (3025, 'Fmember_prt', 6, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 100, 30, NULL, NULL, NULL),
 (3026, 'Fmember_dlg', 1, '直接印刷', 'directprint', 'directprint', NULL, NULL, NULL, 100, 30, NULL, NULL, NULL),
 (3027, 'Fmember_dlg', 2, 'プレビュー', 'print_cad_preview', 'print_cad_preview', NULL, NULL, NULL, 100, 30, NULL, NULL, NULL),
 (3028, 'Fmember_dlg', 3, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 100, 30, NULL, NULL, NULL),
 (3030, 'Fmember_print', 1, '印刷', 'member_print_run', 'member_print_run', '会員名簿', 'UserDB~member', NULL, 100, 30, NULL, NULL, NULL),
 (3031, 'Fmember_print', 2, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 100, 30, NULL, NULL, NULL),
 (3040, 'Flistdef', 1, 'クリア', 'clear', 'clear', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (3041, 'Flistdef', 2, '追加', 'add', 'add', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (3042, 'Flistdef', 3, '更新', 'update', 'update', NULL, NULL, NULL, 80, 30, 'Y', NULL, NULL),
 (3043, 'Flistdef', 4, '削除', 'delete', 'delete', NULL, NULL, NULL, 80, 30, 'Y', 'Y', NULL),
 (3044, 'Flistdef', 5, '項目定義', 'listdef_set', 'listdef_set', 'Flistdef_item', NULL, NULL, 100, 30, 'Y', NULL, NULL),
 (3045, 'Flistdef', 6, '行定義', 'listdef_set_row', 'listdef_set_row', 'Flistdef_row', NULL, NULL, 100, 30, 'Y', NULL, 'Y'),
 (3046, 'Flistdef', 7, '省略値', 'listdef_set_default', 'listdef_set_default', 'Flistdef_default', NULL, NULL, 100, 30, 'Y', NULL, 'Y'),
 (3047, 'Flistdef', 8, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (3050, 'Flistdef_item', 1, '更新', 'update', 'update', NULL, NULL, NULL, 80, 30, 'Y', NULL, NULL),
 (3051, 'Flistdef_item', 2, '再作成', 'listdef_reset', 'listdef_reset', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (3052, 'Flistdef_item', 3, '見出し定義', 'listdef_head', 'listdef_head', 'Flistdef_head', NULL, NULL, 100, 30, NULL, NULL, NULL),
 (3053, 'Flistdef_item', 4, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (3060, 'Flistdef_head', 1, 'クリア', 'clear', 'clear', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (3061, 'Flistdef_head', 2, '追加', 'add', 'add', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (3062, 'Flistdef_head', 3, '更新', 'update', 'update', NULL, NULL, NULL, 80, 30, 'Y', NULL, NULL),
 (3063, 'Flistdef_head', 4, '削除', 'delete', 'delete', NULL, NULL, NULL, 80, 30, 'Y', 'Y', NULL),
 (3064, 'Flistdef_head', 5, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (3070, 'Flistdef_row', 1, 'クリア', 'clear', 'clear', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (3071, 'Flistdef_row', 2, '追加', 'add', 'add', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (3072, 'Flistdef_row', 3, '更新', 'update', 'update', NULL, NULL, NULL, 80, 30, 'Y', NULL, NULL),
 (3073, 'Flistdef_row', 4, '削除', 'delete', 'delete', NULL, NULL, NULL, 80, 30, 'Y', 'Y', NULL),
 (3074, 'Flistdef_row', 5, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (3080, 'Flistdef_default', 1, 'クリア', 'clear', 'clear', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (3081, 'Flistdef_default', 2, '追加', 'add', 'add', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (3082, 'Flistdef_default', 3, '更新', 'update', 'update', NULL, NULL, NULL, 80, 30, 'Y', NULL, NULL),
 (3083, 'Flistdef_default', 4, '削除', 'delete', 'delete', NULL, NULL, NULL, 80, 30, 'Y', 'Y', NULL),
 (3084, 'Flistdef_default', 5, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (3090, 'Fprinter', 1, 'プリンタ検索', 'printer_find', 'printer_find', NULL, NULL, NULL, 120, 30, NULL, NULL, NULL),
 (3091, 'Fprinter', 2, '更新', 'update', 'update', NULL, NULL, NULL, 80, 30, 'Y', NULL, NULL),
 (3092, 'Fprinter', 3, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (3100, 'Fprintpreview', 1, '印刷', 'print', 'print', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (3101, 'Fprintpreview', 2, '印刷設定', 'printdef', 'printdef', NULL, NULL, NULL, 100, 30, NULL, NULL, NULL),
 (3102, 'Fprintpreview', 3, '表設定', 'hyoudef', 'hyoudef', NULL, NULL, NULL, 100, 30, NULL, NULL, NULL),
 (3103, 'Fprintpreview', 4, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL);
INSERT INTO "jsys画面_単票項目" ("定義名", "ID", "項目名", "表示X", "表示Y", "表示W", "表示H", "必須", "COMBOBOX", "COMBOTYPE") VALUES
 ('Fmember_print', 3000, '範囲', 10, 20, 200, 45, NULL, 'Y', '印刷範囲'),
 ('Fprinter', 3001, '帳票名', 10, 60, 200, 45, 'Y', NULL, NULL),
 ('Fprinter', 3002, 'プリンタ名', 220, 60, 300, 45, NULL, 'Y', '#PRINTER');
INSERT INTO "jsys帳票定義_基本" ("帳票名", "目的テーブル", "帳票フォルダ", "出力ファイルＩＤ", "Excelマクロ", "様式定義", "部数", "プリンタ名",
  "様式ファイル", "編集ファイル削除", "帳票ファイル削除", "様式行のコピー", "先頭行番号", "属性セット", "最大レコード数", "明細方向") VALUES
 ('会員名簿', 'UserDB~member', NULL, 'member', NULL, '会員名簿', 1, NULL, NULL, 'N', 'N', 'Y', NULL, NULL, NULL, NULL);
