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

-- issue 7: export / import (CSV, Excel), definition files, SQL files; reached by 搬出・搬入 on the main menu and 搬出 / 搬入 on the member list
INSERT INTO "jsysその他設定" ("項目名", "値") VALUES ('SQLDIR', '.');
INSERT INTO "jsys画面_基本" ("定義名", "Title", "単票定義", "表定義", "TYPE", "TargetTable", "prm2", "戻り画面定義名", "Screen_W", "Screen_H", "Resize", "ButtonStartX", "ButtonStartY", "メッセージ") VALUES
 ('Fmenu_issue7', '搬出・搬入・定義ファイル', NULL, NULL, 'MENU', NULL, NULL, 'FMainMenu', 480, 600, 0, 140, 30, 'メニューを選択してください'),
 ('Fexport', '搬出設定', 'Fexport', 'Fexport', 'INPUT', 'ControlDB~jsys搬出設定', '#', 'Fmenu_issue7', 1000, 700, 1, 10, 10, '搬出する設定を選んでください'),
 ('Fexport_sortset', '搬出・ソート設定', NULL, NULL, 'INPUT', 'ControlDB~jsys搬出設定', NULL, 'Fexport', 480, 400, 0, 20, 300, 'ソート項目と順序'),
 ('Fimport', '搬入設定', 'Fimport', 'Fimport', 'INPUT', 'ControlDB~jsys搬入設定', '#', 'Fmenu_issue7', 1000, 700, 1, 10, 10, '搬入する設定を選んでください'),
 ('Fimport_error', '搬入エラー', NULL, 'Fimport_error', 'INPUT', 'ControlDB~jsys搬入エラー', NULL, 'Fimport', 700, 500, 1, 10, 10, '搬入エラーの一覧'),
 ('Fdefwrite', '定義書出', 'Fdefwrite', 'Fdefwrite', 'INPUT', 'ControlDB~jsys定義書出', NULL, 'Fmenu_issue7', 1000, 700, 1, 10, 10, '書出=Y の定義を書き出します'),
 ('Fdefread', '定義読込', 'Fdefread', 'Fdefread', 'INPUT', 'ControlDB~jsys定義読込', NULL, 'Fmenu_issue7', 1000, 700, 1, 10, 10, '読込=Y の定義を読み込みます');
INSERT INTO "jsys検索条件" ("定義名", "条件") VALUES ('Fexport', '[種類]=@個別@'), ('Fimport', '[種類]=@個別@');
INSERT INTO "jsys画面_ボタン" ("ID", "定義名", "表示順序", "Title", "Action", "Proc", "arg1", "arg3", "W", "H", "行選択", "確認メッセージ", "戻り画面セット") VALUES
 (2000, 'FMainMenu', 7, '搬出・搬入', 'menu_issue7', NULL, 'Fmenu_issue7', NULL, 200, 30, NULL, NULL, 'Y'),
 (2001, 'Fmember', 21, '搬出', 'member_export', 'member_export', 'Fexport', NULL, 80, 30, NULL, NULL, 'Y'),
 (2002, 'Fmember', 22, '搬入', 'member_import', 'member_import', 'Fimport', NULL, 80, 30, NULL, NULL, 'Y'),
 (2010, 'Fmenu_issue7', 1, '搬出設定', 'export_menu', NULL, 'Fexport', NULL, 200, 40, NULL, NULL, 'Y'),
 (2011, 'Fmenu_issue7', 2, '搬入設定', 'import_menu', NULL, 'Fimport', NULL, 200, 40, NULL, NULL, 'Y'),
 (2012, 'Fmenu_issue7', 3, '定義書出', 'defwrite_menu', NULL, 'Fdefwrite', NULL, 200, 40, NULL, NULL, 'Y'),
 (2013, 'Fmenu_issue7', 4, '定義読込', 'defread_menu', NULL, 'Fdefread', NULL, 200, 40, NULL, NULL, 'Y'),
 (2014, 'Fmenu_issue7', 5, 'SQLファイル作成', 'createtable', 'createtable', 'derby', NULL, 200, 40, NULL, 'Y', NULL),
 (2015, 'Fmenu_issue7', 9, '戻る', 'modoru', 'modoru', NULL, NULL, 200, 40, NULL, NULL, NULL),
 (2020, 'Fexport', 1, 'クリア', 'clear', 'clear', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (2021, 'Fexport', 2, '追加', 'add', 'add', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (2022, 'Fexport', 3, '更新', 'update', 'update', NULL, NULL, 80, 30, 'Y', NULL, NULL),
 (2023, 'Fexport', 4, '削除', 'delete', 'delete', NULL, NULL, 80, 30, 'Y', 'Y', NULL),
 (2024, 'Fexport', 5, 'ソート設定', 'export_sortset', 'export_sortset', 'Fexport_sortset', NULL, 90, 30, 'Y', NULL, 'Y'),
 (2025, 'Fexport', 6, '搬出', 'export_out', 'export_out', NULL, NULL, 80, 30, 'Y', NULL, NULL),
 (2026, 'Fexport', 9, '戻る', 'modoru', 'modoru', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (2030, 'Fexport_sortset', 1, '設定', 'export_sortset_set', 'export_sortset_set', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (2031, 'Fexport_sortset', 2, 'クリア', 'export_sortset_clear', 'export_sortset_clear', NULL, 'reload', 80, 30, NULL, NULL, NULL),
 (2032, 'Fexport_sortset', 9, '戻る', 'modoru', 'modoru', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (2040, 'Fimport', 1, 'クリア', 'clear', 'clear', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (2041, 'Fimport', 2, '追加', 'add', 'add', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (2042, 'Fimport', 3, '更新', 'update', 'update', NULL, NULL, 80, 30, 'Y', NULL, NULL),
 (2043, 'Fimport', 4, '削除', 'delete', 'delete', NULL, NULL, 80, 30, 'Y', 'Y', NULL),
 (2044, 'Fimport', 5, '搬入', 'import_in', 'import_in', NULL, NULL, 80, 30, 'Y', 'Y', NULL),
 (2045, 'Fimport', 6, 'エラー表示', 'import_error', NULL, 'Fimport_error', NULL, 90, 30, NULL, NULL, 'Y'),
 (2046, 'Fimport', 7, '搬出設定', 'export_def', 'export_def', 'Fexport', NULL, 90, 30, NULL, NULL, 'Y'),
 (2047, 'Fimport', 9, '戻る', 'modoru', 'modoru', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (2050, 'Fimport_error', 9, '戻る', 'modoru', 'modoru', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (2060, 'Fdefwrite', 1, 'クリア', 'clear', 'clear', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (2061, 'Fdefwrite', 2, '追加', 'add', 'add', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (2062, 'Fdefwrite', 3, '更新', 'update', 'update', NULL, NULL, 80, 30, 'Y', NULL, NULL),
 (2063, 'Fdefwrite', 4, '削除', 'delete', 'delete', NULL, NULL, 80, 30, 'Y', 'Y', NULL),
 (2064, 'Fdefwrite', 5, '書出', 'def_write_out', 'def_write_out', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (2065, 'Fdefwrite', 9, '戻る', 'modoru', 'modoru', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (2070, 'Fdefread', 1, 'クリア', 'clear', 'clear', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (2071, 'Fdefread', 2, '追加', 'add', 'add', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (2072, 'Fdefread', 3, '更新', 'update', 'update', NULL, NULL, 80, 30, 'Y', NULL, NULL),
 (2073, 'Fdefread', 4, '削除', 'delete', 'delete', NULL, NULL, 80, 30, 'Y', 'Y', NULL),
 (2074, 'Fdefread', 5, '読込', 'def_read_in', 'def_read_in', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (2075, 'Fdefread', 9, '戻る', 'modoru', 'modoru', NULL, NULL, 80, 30, NULL, NULL, NULL);
INSERT INTO "jsys搬出設定" ("対象テーブル", "範囲", "出力パス", "出力ファイル", "ファイル種類", "ソート", "種類", "名称", "ID") VALUES
 ('UserDB~member', '全て', '', 'member.csv', 'CSV', '[NO] ASC', '個別', '会員 CSV', 2001),
 ('UserDB~member', '全て', '', 'member.xls', 'XLS', '[NO] ASC', '個別', '会員 Excel', 2002),
 ('UserDB~member', '検索した範囲', '', 'member_find.csv', 'CSV', '[NO] ASC', '個別', '会員 検索した範囲', 2003),
 ('UserDB~member', '選択した範囲', '', 'member_sel.xls', 'XLS', '[NO] ASC', '個別', '会員 選択した範囲', 2004);
INSERT INTO "jsys搬出設定_ソート項目" ("元ID", "ソート順序", "項目名", "ソート方向") VALUES (2001, 1, 'NO', 'ASC'), (2002, 1, 'NO', 'ASC'), (2003, 1, 'NO', 'ASC'), (2004, 1, 'NO', 'ASC');
INSERT INTO "jsysコード" ("ID", "コード名", "値", "備考", "有効", "表示順序") VALUES (2001, 'SORTORDER', '昇順', 'ASC', 'Y', 1), (2002, 'SORTORDER', '降順', 'DESC', 'Y', 2);
INSERT INTO "jsys搬入設定" ("入力ファイル", "ファイル種類", "入力シート", "テーブル", "先頭行", "モード", "キー項目", "種類", "名称", "ID") VALUES
 ('member.csv', 'CSV', '', 'UserDB~member', 'TITLE', 'MERGE', 'NO', '個別', '会員 CSV', 2001),
 ('member.xls', 'XLS', 'UserDB~member', 'UserDB~member', 'TITLE', 'REPLACE', 'NO', '個別', '会員 Excel', 2002),
 ('member.csv', 'CSV', '', 'UserDB~member_copy', 'TITLE', 'ADD', 'NO', '個別', '会員 CSV → 新しいテーブル', 2003);
INSERT INTO "jsys定義書出" ("ID", "入力テーブル", "出力パス", "出力ファイル", "名称", "条件", "書出") VALUES
 (2001, 'ControlDB~jsys画面_基本', '.', 'def_Fmember.xls', '会員一覧 基本', '[定義名]=@Fmember@', 'Y'),
 (2002, 'ControlDB~jsys画面_ボタン', '.', 'def_Fmember.xls', '会員一覧 ボタン', '[定義名]=@Fmember@', 'Y');
INSERT INTO "jsys定義読込" ("ID", "入力ファイル", "入力シート", "テーブル", "先頭行", "モード", "キー項目", "条件", "読込") VALUES
 (2001, 'def_Fmember.xls', 'ControlDB~jsys画面_基本', 'ControlDB~jsys画面_基本', 'TITLE', 'REPLACE', '定義名', '[定義名]=@Fmember@', 'Y'),
 (2002, 'def_Fmember.xls', 'ControlDB~jsys画面_ボタン', 'ControlDB~jsys画面_ボタン', 'TITLE', 'REPLACE', 'ID', '[定義名]=@Fmember@', 'Y');
INSERT INTO "jsysテーブル管理" ("テーブル名", "TABLESQLTYPE") VALUES ('member', 'SQL'), ('郵便番号', 'SQL');
