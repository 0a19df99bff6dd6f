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

-- issue 6: search, sort, select, copy/paste, field helpers, operation log, menu bar, dialogs, definition screens
INSERT INTO "jsysコード" ("ID", "コード名", "値", "備考", "有効", "表示順序") VALUES
 (1001, 'SORTORDER', '昇順', NULL, 'Y', 1), (1002, 'SORTORDER', '降順', NULL, 'Y', 2),
 (1003, '有無', '全て', NULL, 'Y', 1), (1004, '有無', '有り', NULL, 'Y', 2), (1005, '有無', '無し', NULL, 'Y', 3),
 (1006, '会費区分', '年会費', NULL, 'Y', 1), (1007, '会費区分', '入会金', NULL, 'Y', 2);
UPDATE "member" SET "参加履歴１"='2023総会' WHERE "NO"=1;
INSERT INTO "会費" ("ID", "NO", "日付", "区分", "金額", "領収番号") VALUES
 (1, 1, '2024-04-01 00:00:00', '年会費', 3000, NULL), (2, 1, '2024-04-01 00:00:00', '入会金', 1000, NULL), (3, 2, '2024-05-10 00:00:00', '年会費', 3000, NULL);
-- cancel only on the dialog screens; the member form returns with modoru
DELETE FROM "jsys画面_ボタン" WHERE "ID"=35;

INSERT INTO "jsys画面_基本" ("定義名", "Title", "単票定義", "表定義", "ボタン定義", "TYPE", "TargetTable", "prm1", "prm2", "prm3",
  "戻り画面定義名", "メニュー定義", "メニュー設定", "ボタン配置", "Screen_W", "Screen_H", "Resize", "ButtonStartX", "ButtonStartY", "メッセージ") VALUES
 ('Fmenu_issue6', '検索・ログ・画面定義 メニュー', NULL, NULL, NULL, 'MENU', NULL, NULL, NULL, NULL, 'FMainMenu', 'Fmenu_issue6_bar', 'Y', NULL, 480, 600, 0, 140, 30, 'メニューを選択してください'),
 ('Ffind_ippan', '会員 一般検索', 'Ffind_ippan', NULL, NULL, 'INPUT', 'UserDB~member', NULL, NULL, NULL, NULL, NULL, NULL, '1', 600, 400, 0, 10, 300, '条件を入れて検索'),
 ('Ffindset_member', '会員検索', 'Ffindset_member', NULL, NULL, 'INPUT', 'UserDB~member', NULL, NULL, NULL, 'Fmember', NULL, NULL, '1', 600, 650, 0, 10, 570, 'NOの範囲・項目・日付で検索'),
 ('Fdispset_member', '会員 表示順', 'Fdispset_member', NULL, NULL, 'INPUT', 'jsys検索条件', NULL, NULL, 'UserDB~member', 'Fmember', NULL, NULL, '1', 480, 400, 0, 10, 300, '表示順を選択'),
 ('Fmember_sel', '会員 名前で絞込', 'Fmember_sel', 'Fmember_sel', NULL, 'INPUT', 'UserDB~member', NULL, NULL, NULL, 'Fmenu_issue6', NULL, NULL, '1', 700, 500, 0, 10, 380, '名前の先頭を選択'),
 ('Fhistory', '会員 履歴', NULL, 'Fhistory', NULL, 'INPUT', 'UserDB~member', NULL, '#', NULL, 'Fmember_update', NULL, NULL, '1', 700, 400, 0, 10, 300, NULL),
 ('Fkaihi', '会費（会員NO=1）', 'Fkaihi', 'Fkaihi', NULL, 'INPUT', 'UserDB~会費', NULL, '[NO]=1', NULL, 'Fmenu_issue6', NULL, NULL, '1', 900, 650, 0, 10, 540, '会費の登録'),
 ('Fkaihi_add', '会費 単票登録', 'Fkaihi', NULL, NULL, 'UPDATE', 'UserDB~会費', 'add', '#', NULL, 'Fkaihi', NULL, NULL, '1', 900, 400, 0, 10, 300, NULL),
 ('Fkaihi_dialog', '会費 ダイアログ', 'Fkaihi', NULL, NULL, 'DIALOG', 'UserDB~会費', 'update', '#', NULL, NULL, NULL, NULL, '1', 900, 400, 0, 10, 300, NULL),
 ('Fkaihi_list', '会費 一覧ダイアログ', 'Fkaihi', 'Fkaihi', 'Fkaihi_list', 'DIALOGINPUT', 'UserDB~会費', NULL, NULL, NULL, NULL, NULL, NULL, '1', 900, 650, 0, 10, 540, NULL),
 ('Flog', '操作ログ', NULL, 'Flog', NULL, 'INPUT', 'jsysProcLog', NULL, NULL, NULL, 'Fmenu_issue6', NULL, NULL, '1', 900, 600, 0, 10, 520, NULL),
 ('Ffindlog', '操作ログ 検索', 'Ffindlog', NULL, NULL, 'INPUT', 'jsysProcLog', NULL, NULL, NULL, 'Flog', NULL, NULL, '1', 500, 300, 0, 10, 200, '日付は yyyy/mm/dd、時刻は hh:mm:ss、空欄は全て'),
 ('Fnobutton', 'ボタン未定義の画面', NULL, NULL, 'Fnobutton_none', 'INPUT', 'UserDB~member', NULL, NULL, NULL, 'Fmenu_issue6', NULL, NULL, '1', 600, 400, 0, 10, 300, NULL),
 ('Fdef_gamen', '画面定義 一覧', NULL, 'Fdef_gamen', NULL, 'INPUT', 'jsys画面_基本', NULL, NULL, NULL, 'Fmenu_issue6', NULL, NULL, '1', 1000, 600, 1, 10, 10, '行を選んで定義を開く'),
 ('Fdef_tanpyou', '単票項目 定義', 'Fdef_tanpyou', 'Fdef_tanpyou', 'Fdef_edit', 'INPUT', 'jsys画面_単票項目', NULL, NULL, NULL, 'Fdef_gamen', NULL, NULL, '1', 1200, 800, 1, 10, 10, NULL),
 ('Fdef_hyou', '表項目 定義', 'Fdef_hyou', 'Fdef_hyou', 'Fdef_edit', 'INPUT', 'jsys画面_表項目', NULL, NULL, NULL, 'Fdef_gamen', NULL, NULL, '1', 1200, 800, 1, 10, 10, NULL),
 ('Fdef_button', 'ボタン 定義', 'Fdef_button', 'Fdef_button', 'Fdef_edit', 'INPUT', 'jsys画面_ボタン', NULL, NULL, NULL, 'Fdef_gamen', NULL, NULL, '1', 1200, 800, 1, 10, 10, NULL),
 ('Fdef_menu', 'メニュー 定義', 'Fdef_menu', 'Fdef_menu', 'Fdef_edit', 'INPUT', 'jsys画面_メニュー', NULL, NULL, NULL, 'Fdef_gamen', NULL, NULL, '1', 1200, 800, 1, 10, 10, NULL),
 ('Fdef_menuitem', 'メニュー項目 定義', 'Fdef_menuitem', 'Fdef_menuitem', 'Fdef_edit', 'INPUT', 'jsys画面_メニュー項目', NULL, NULL, NULL, 'Fdef_gamen', NULL, NULL, '1', 1200, 800, 1, 10, 10, NULL),
 ('Fdef_hyou_kihon', '表定義 基本', 'Fdef_hyou_kihon', 'Fdef_hyou_kihon', 'Fdef_edit', 'INPUT', 'jsys画面_表定義', NULL, NULL, NULL, 'Fdef_gamen', NULL, NULL, '1', 1200, 800, 1, 10, 10, NULL);

INSERT INTO "jsys画面_ボタン" ("ID", "定義名", "表示順序", "Title", "Action", "Proc", "arg1", "arg2", "arg3", "W", "H", "行選択", "確認メッセージ", "戻り画面セット") VALUES
 (1000, 'FMainMenu', 6, '検索・ログ・画面定義', 'menu_issue6', NULL, 'Fmenu_issue6', NULL, NULL, 200, 30, NULL, NULL, 'Y'),
 (1001, 'Fmember', 11, '会員検索', 'findset', NULL, 'Ffindset_member', NULL, NULL, 80, 30, NULL, NULL, 'Y'),
 (1002, 'Fmember', 12, '表示順', 'dispset', NULL, 'Fdispset_member', NULL, NULL, 70, 30, NULL, NULL, 'Y'),
 (1003, 'Fmember', 13, '全選択', 'selectall_yes', 'selectall_yes', NULL, 'UserDB~member', NULL, 70, 30, NULL, NULL, NULL),
 (1004, 'Fmember', 14, '全解除', 'selectall_no', 'selectall_no', NULL, 'UserDB~member', NULL, 70, 30, NULL, NULL, NULL),
 (1005, 'Fmember', 15, 'コピー', 'copy', 'copy', NULL, 'UserDB~member', NULL, 70, 30, 'Y', NULL, NULL),
 (1010, 'Fmenu_issue6', 1, '一般検索', 'find_ippan', NULL, 'Ffind_ippan', NULL, NULL, 200, 30, NULL, NULL, 'Y'),
 (1011, 'Fmenu_issue6', 2, '名前で絞込', 'member_sel', NULL, 'Fmember_sel', NULL, NULL, 200, 30, NULL, NULL, 'Y'),
 (1012, 'Fmenu_issue6', 3, '会費（入力補助・ダイアログ）', 'kaihi', NULL, 'Fkaihi', NULL, NULL, 200, 30, NULL, NULL, 'Y'),
 (1013, 'Fmenu_issue6', 4, '操作ログ', 'log', NULL, 'Flog', NULL, NULL, 200, 30, NULL, NULL, 'Y'),
 (1014, 'Fmenu_issue6', 5, '画面定義', 'def_gamen', NULL, 'Fdef_gamen', NULL, NULL, 200, 30, NULL, NULL, 'Y'),
 (1015, 'Fmenu_issue6', 6, 'ボタン未定義の画面', 'nobutton', NULL, 'Fnobutton', NULL, NULL, 200, 30, NULL, NULL, 'Y'),
 (1016, 'Fmenu_issue6', 7, '未定義の画面', 'miteigi', NULL, 'Fmiteigi', NULL, NULL, 200, 30, NULL, NULL, NULL),
 (1017, 'Fmenu_issue6', 99, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 200, 30, NULL, NULL, NULL),
 (1020, 'Fmember_update', 7, '郵便番号', 'find_zipcode', 'find_zipcode', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1021, 'Fmember_update', 8, '貼付', 'past', 'past', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1022, 'Fmember_update', 9, '履歴', 'history_disp', 'history_disp', 'Fhistory', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1030, 'Ffind_ippan', 1, '検索', 'find_ippan', 'find_ippan', 'Fmember', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1031, 'Ffind_ippan', 2, 'クリア', 'findset_clear', 'findset_clear', 'Fmember', 'Ffind_ippan', 'reload', 80, 30, NULL, NULL, NULL),
 (1032, 'Ffind_ippan', 3, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1035, 'Ffindset_member', 1, '検索', 'find', 'find', 'Fmember', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1036, 'Ffindset_member', 2, 'クリア', 'findset_clear', 'findset_clear', 'Fmember', 'Ffindset_member', NULL, 80, 30, NULL, NULL, NULL),
 (1037, 'Ffindset_member', 3, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1040, 'Fdispset_member', 1, '設定', 'dispset', 'dispset', 'Fmember', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1041, 'Fdispset_member', 2, 'クリア', 'dispset_clear', 'dispset_clear', 'Fmember', 'Fdispset_member', NULL, 80, 30, NULL, NULL, NULL),
 (1042, 'Fdispset_member', 3, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1045, 'Fmember_sel', 1, '山', 'sel_1', 'proc_sel1', NULL, NULL, '名前', 50, 30, NULL, NULL, NULL),
 (1046, 'Fmember_sel', 2, '田', 'sel_2', 'proc_sel1', NULL, NULL, '名前', 50, 30, NULL, NULL, NULL),
 (1047, 'Fmember_sel', 3, '佐', 'sel_3', 'proc_sel1', NULL, NULL, '名前', 50, 30, NULL, NULL, NULL),
 (1048, 'Fmember_sel', 4, '株', 'sel_4', 'proc_sel1', NULL, NULL, '名前', 50, 30, NULL, NULL, NULL),
 (1049, 'Fmember_sel', 5, 'クリア', 'sel_clear', 'proc_sel1', NULL, NULL, '名前', 70, 30, NULL, NULL, NULL),
 (1050, 'Fmember_sel', 6, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 70, 30, NULL, NULL, NULL),
 (1055, 'Fhistory', 1, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1060, 'Fkaihi', 1, 'クリア', 'clear', 'clear', NULL, NULL, NULL, 70, 30, NULL, NULL, NULL),
 (1061, 'Fkaihi', 2, '追加', 'add', 'add', NULL, NULL, NULL, 70, 30, NULL, NULL, NULL),
 (1062, 'Fkaihi', 3, '更新', 'update', 'update', NULL, NULL, NULL, 70, 30, 'Y', NULL, NULL),
 (1063, 'Fkaihi', 4, '削除', 'delete', 'delete', NULL, NULL, NULL, 70, 30, 'Y', 'Y', NULL),
 (1064, 'Fkaihi', 5, '単票登録', 'update_add', 'update_add', 'Fkaihi_add', NULL, NULL, 90, 30, NULL, NULL, 'Y'),
 (1065, 'Fkaihi', 6, 'ダイアログ登録', 'dialog_add', 'update_add', 'Fkaihi_dialog', NULL, NULL, 110, 30, NULL, NULL, NULL),
 (1066, 'Fkaihi', 7, 'ダイアログ更新', 'dialog_update', 'update_update', 'Fkaihi_dialog', NULL, NULL, 110, 30, 'Y', NULL, NULL),
 (1067, 'Fkaihi', 8, '一覧ダイアログ', 'dialog_list', NULL, 'Fkaihi_list', NULL, NULL, 110, 30, NULL, NULL, NULL),
 (1068, 'Fkaihi', 9, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 70, 30, NULL, NULL, NULL),
 (1070, 'Fkaihi_add', 1, '登録', 'add_return', 'add_return', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1071, 'Fkaihi_add', 2, 'クリア', 'clear', 'clear', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1072, 'Fkaihi_add', 3, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1075, 'Fkaihi_dialog', 1, '登録', 'add_return', 'add_return', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1076, 'Fkaihi_dialog', 2, '更新', 'update_return', 'update_return', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1077, 'Fkaihi_dialog', 3, '削除', 'delete_return', 'delete_return', NULL, NULL, NULL, 80, 30, NULL, 'Y', NULL),
 (1078, 'Fkaihi_dialog', 4, 'クリア', 'clear', 'clear', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1079, 'Fkaihi_dialog', 5, '取消', 'cancel', 'cancel', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1080, 'Fkaihi_dialog', 6, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1085, 'Fkaihi_list', 1, 'クリア', 'clear', 'clear', NULL, NULL, NULL, 70, 30, NULL, NULL, NULL),
 (1086, 'Fkaihi_list', 2, '追加', 'add', 'add', NULL, NULL, NULL, 70, 30, NULL, NULL, NULL),
 (1087, 'Fkaihi_list', 3, '更新', 'update', 'update', NULL, NULL, NULL, 70, 30, 'Y', NULL, NULL),
 (1088, 'Fkaihi_list', 4, '削除', 'delete', 'delete', NULL, NULL, NULL, 70, 30, 'Y', 'Y', NULL),
 (1089, 'Fkaihi_list', 5, 'ダイアログ登録', 'dialog_add', NULL, 'Fkaihi_dialog', NULL, NULL, 110, 30, NULL, NULL, NULL),
 (1090, 'Fkaihi_list', 6, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 70, 30, NULL, NULL, NULL),
 (1095, 'Flog', 1, '検索', 'findlog_open', NULL, 'Ffindlog', NULL, NULL, 80, 30, NULL, NULL, 'Y'),
 (1096, 'Flog', 2, '日付昇順', 'date_asc', 'disp_sort', NULL, NULL, 'date_asc', 80, 30, NULL, NULL, NULL),
 (1097, 'Flog', 3, '日付降順', 'date_desc', 'disp_sort', NULL, NULL, 'date_desc', 80, 30, NULL, NULL, NULL),
 (1098, 'Flog', 4, 'ログ消去', 'log_clear', 'log_clear', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1099, 'Flog', 5, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1100, 'Ffindlog', 1, '検索', 'findlog', 'findlog', 'Flog', NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1101, 'Ffindlog', 2, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (1105, 'Fdef_gamen', 1, '単票項目', 'def_tanpyou', 'def_tanpyou', 'Fdef_tanpyou', NULL, NULL, 90, 30, 'Y', NULL, 'Y'),
 (1106, 'Fdef_gamen', 2, '表項目', 'def_hyou', 'def_hyou', 'Fdef_hyou', NULL, NULL, 90, 30, 'Y', NULL, 'Y'),
 (1107, 'Fdef_gamen', 3, 'ボタン', 'def_button', 'def_button', 'Fdef_button', NULL, NULL, 90, 30, 'Y', NULL, 'Y'),
 (1108, 'Fdef_gamen', 4, 'メニュー', 'def_menu', 'def_menu', 'Fdef_menu', NULL, NULL, 90, 30, 'Y', NULL, 'Y'),
 (1109, 'Fdef_gamen', 5, 'メニュー項目', 'def_menuitem', 'def_menuitem', 'Fdef_menuitem', NULL, NULL, 90, 30, 'Y', NULL, 'Y'),
 (1110, 'Fdef_gamen', 6, '表定義', 'def_hyou_kihon', 'def_hyou_kihon', 'Fdef_hyou_kihon', NULL, NULL, 90, 30, 'Y', NULL, 'Y'),
 (1111, 'Fdef_gamen', 7, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 90, 30, NULL, NULL, NULL),
 (1115, 'Fdef_edit', 1, 'クリア', 'clear', 'clear', NULL, NULL, NULL, 70, 30, NULL, NULL, NULL),
 (1116, 'Fdef_edit', 2, '追加', 'add', 'add', NULL, NULL, NULL, 70, 30, NULL, NULL, NULL),
 (1117, 'Fdef_edit', 3, '更新', 'update', 'update', NULL, NULL, NULL, 70, 30, 'Y', NULL, NULL),
 (1118, 'Fdef_edit', 4, '削除', 'delete', 'delete', NULL, NULL, NULL, 70, 30, 'Y', 'Y', NULL),
 (1119, 'Fdef_edit', 5, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 70, 30, NULL, NULL, NULL);

INSERT INTO "jsys画面_メニュー" ("ID", "定義名", "メニュー名", "表示順序", "Title", "ニーモニック", "有効") VALUES
 (1000, 'Fmenu_issue6_bar', 'job', 1, 'ジョブ', 'J', 'Y');
INSERT INTO "jsys画面_メニュー項目" ("ID", "定義名", "メニュー名", "表示順序", "Title", "Action", "Proc", "arg1", "有効", "制約", "戻り画面セット") VALUES
 (1000, 'Fmenu_issue6_bar', 'job', 1, '操作ログ', 'log', NULL, 'Flog', 'Y', 1, 'Y'),
 (1001, 'Fmenu_issue6_bar', 'job', 2, '戻る', 'modoru', 'modoru', NULL, 'Y', 0, NULL);

INSERT INTO "jsys画面_単票項目" ("定義名", "ID", "項目名", "表示X", "表示Y", "表示W", "表示H", "検索条件", "必須", "COMBOBOX", "COMBOTYPE", "REFBUTTON", "REFTYPE") VALUES
 ('Ffind_ippan', 1000, '名前', 10, 10, 200, 45, 'LIKE', NULL, NULL, NULL, NULL, NULL),
 ('Ffind_ippan', 1001, '種類', 10, 60, 120, 45, NULL, NULL, 'Y', '種類', NULL, NULL),
 ('Ffind_ippan', 1002, '分類', 10, 110, 120, 45, NULL, NULL, 'Y', '分類', NULL, NULL),
 ('Ffind_ippan', 1003, '備考', 10, 160, 200, 45, NULL, NULL, 'Y', '有無', NULL, NULL),
 ('Ffindset_member', 1010, 'NO開始', 10, 10, 100, 45, NULL, NULL, NULL, NULL, NULL, NULL),
 ('Ffindset_member', 1011, 'NO終了', 150, 10, 100, 45, NULL, NULL, NULL, NULL, NULL, NULL),
 ('Ffindset_member', 1012, '名前', 10, 60, 200, 45, 'LIKE', NULL, NULL, NULL, NULL, NULL),
 ('Ffindset_member', 1013, '種類', 10, 110, 120, 45, NULL, NULL, 'Y', '種類', NULL, NULL),
 ('Ffindset_member', 1014, '分類', 10, 160, 120, 45, NULL, NULL, 'Y', '分類', NULL, NULL),
 ('Ffindset_member', 1015, '加入日', 10, 410, 230, 45, NULL, NULL, NULL, NULL, NULL, NULL),
 ('Ffindset_member', 1016, '更新日', 10, 460, 230, 45, NULL, NULL, NULL, NULL, NULL, NULL),
 ('Ffindset_member', 1017, '参加履歴', 10, 510, 120, 45, NULL, NULL, 'Y', '有無', NULL, NULL),
 ('Fmember_sel', 1020, '名前', 10, 320, 200, 45, NULL, NULL, NULL, NULL, NULL, NULL),
 ('Fkaihi', 1030, 'ID', 10, 280, 80, 45, NULL, NULL, NULL, NULL, NULL, NULL),
 ('Fkaihi', 1031, 'NO', 100, 280, 80, 45, NULL, NULL, 'Y', NULL, NULL, NULL),
 ('Fkaihi', 1032, '日付', 300, 280, 120, 45, NULL, NULL, 'Y', NULL, NULL, NULL),
 ('Fkaihi', 1033, '区分', 10, 330, 100, 45, NULL, 'Y', 'Y', '会費区分', NULL, NULL),
 ('Fkaihi', 1034, '金額', 220, 330, 100, 45, NULL, 'Y', NULL, NULL, NULL, NULL),
 ('Fkaihi', 1035, '領収番号', 330, 330, 100, 45, NULL, NULL, NULL, NULL, NULL, NULL),
 ('Fkaihi', 1036, 'ファイル', 10, 380, 300, 45, NULL, NULL, NULL, NULL, 'Y', 'FILE'),
 ('Fkaihi', 1037, 'フォルダ', 400, 380, 300, 45, NULL, NULL, NULL, NULL, 'Y', 'DIRECTORY'),
 ('Ffindlog', 1040, '開始日', 10, 10, 120, 45, NULL, NULL, NULL, NULL, NULL, NULL),
 ('Ffindlog', 1041, '開始時刻', 140, 10, 100, 45, NULL, NULL, NULL, NULL, NULL, NULL),
 ('Ffindlog', 1042, '終了日', 10, 60, 120, 45, NULL, NULL, NULL, NULL, NULL, NULL),
 ('Ffindlog', 1043, '終了時刻', 140, 60, 100, 45, NULL, NULL, NULL, NULL, NULL, NULL);
INSERT INTO "jsys画面_表定義" ("ID", "定義名", "行選択モード", "Hyoupos_x", "Hyoupos_y", "Hyoupos_w", "Hyoupos_h", "行高さ", "列自動サイズ", "初回表示") VALUES
 (1000, 'Fmember_sel', NULL, 10, 10, 660, 290, 20, 'N', 'Y'),
 (1001, 'Fhistory', NULL, 10, 10, 660, 270, 20, 'N', 'Y'),
 (1002, 'Fkaihi', NULL, 10, 10, 860, 250, 20, 'N', 'Y'),
 (1003, 'Flog', NULL, 10, 10, 860, 490, 20, 'N', 'Y'),
 (1004, 'Fdef_gamen', NULL, 10, 50, 960, 480, 20, 'N', 'Y');
INSERT INTO "jsys画面_表項目" ("ID", "定義名", "表示順序", "項目名", "表示W", "表示配置", "集計項目", "ソート順序", "ソート方向") VALUES
 (1000, 'Fmember_sel', 1, 'NO', 50, 'RIGHT', NULL, 1, 'ASC'), (1001, 'Fmember_sel', 2, '名前', 200, 'LEFT', NULL, NULL, NULL),
 (1002, 'Fmember_sel', 3, 'TEL', 150, 'LEFT', NULL, NULL, NULL),
 (1005, 'Fhistory', 1, 'NO', 50, 'RIGHT', NULL, 1, 'ASC'), (1006, 'Fhistory', 2, '名前', 150, 'LEFT', NULL, NULL, NULL),
 (1007, 'Fhistory', 3, '加入日', 100, 'CENTER', NULL, NULL, NULL), (1008, 'Fhistory', 4, '更新日', 100, 'CENTER', NULL, NULL, NULL),
 (1009, 'Fhistory', 5, '参加履歴１', 150, 'LEFT', NULL, NULL, NULL),
 (1010, 'Fkaihi', 1, 'ID', 50, 'RIGHT', NULL, 1, 'ASC'), (1011, 'Fkaihi', 2, 'NO', 50, 'RIGHT', NULL, NULL, NULL),
 (1012, 'Fkaihi', 3, '日付', 100, 'CENTER', NULL, NULL, NULL), (1013, 'Fkaihi', 4, '区分', 100, 'LEFT', NULL, NULL, NULL),
 (1014, 'Fkaihi', 5, '金額', 100, 'RIGHT', 'Y', NULL, NULL), (1015, 'Fkaihi', 6, '領収番号', 80, 'RIGHT', NULL, NULL, NULL),
 (1016, 'Fkaihi', 7, 'ファイル', 180, 'LEFT', NULL, NULL, NULL), (1017, 'Fkaihi', 8, 'フォルダ', 180, 'LEFT', NULL, NULL, NULL),
 (1020, 'Flog', 1, 'ID', 60, 'RIGHT', NULL, 1, 'DESC'), (1021, 'Flog', 2, '日付', 100, 'CENTER', NULL, NULL, NULL),
 (1022, 'Flog', 3, '時刻', 80, 'CENTER', NULL, NULL, NULL), (1023, 'Flog', 4, '内容', 600, 'LEFT', NULL, NULL, NULL),
 (1030, 'Fdef_gamen', 1, '定義名', 150, 'LEFT', NULL, 1, 'ASC'), (1031, 'Fdef_gamen', 2, 'Title', 250, 'LEFT', NULL, NULL, NULL),
 (1032, 'Fdef_gamen', 3, '単票定義', 130, 'LEFT', NULL, NULL, NULL), (1033, 'Fdef_gamen', 4, '表定義', 130, 'LEFT', NULL, NULL, NULL),
 (1034, 'Fdef_gamen', 5, 'ボタン定義', 130, 'LEFT', NULL, NULL, NULL), (1035, 'Fdef_gamen', 6, 'TYPE', 80, 'LEFT', NULL, NULL, NULL);
INSERT INTO "jsys画面_省略値" ("ID", "定義名", "タイミング", "項目名", "値", "条件") VALUES
 (1000, 'Fmember', '画面入力後', '更新日', '[今日]', 'everytime'),
 (1001, 'Fkaihi', '画面入力後', 'ID', '[SAIBAN1]', ''),
 (1002, 'Fkaihi', '画面入力後', 'NO', '[prm2]', ''),
 (1003, 'Fkaihi', '画面入力後', '日付', '[今日]', ''),
 (1004, 'Fkaihi', '画面入力後', '領収番号', '[領収通番]', ''),
 (1005, 'Fkaihi_add', '画面入力前', '区分', '年会費', ''),
 (1006, 'Fkaihi_add', '画面入力前', '金額', '3000', ''),
 (1007, 'Fkaihi_add', '画面入力後', 'ID', '[SAIBAN1]', ''),
 (1008, 'Fkaihi_add', '画面入力後', '領収番号', '[領収通番]', ''),
 (1009, 'Fkaihi_dialog', '画面入力後', 'ID', '[SAIBAN1]', ''),
 (1010, 'Fkaihi_list', '画面入力後', 'ID', '[SAIBAN1]', '');
