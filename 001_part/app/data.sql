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

-- issue 10: menu jobs (monthly/yearly totals, payments, backup, code maintenance, the PRINT screen)
UPDATE "jsys画面_ボタン" SET "Proc"='copy_proc0', "arg2"='UserDB~member' WHERE "ID"=1;
UPDATE "member" SET "会員番号"='M' || TRIM(CHAR("NO"));
UPDATE "jsys画面_表定義" SET "行選択モード"='M' WHERE "定義名"='Fmember';
INSERT INTO "jsysその他設定" ("項目名", "値") VALUES ('バックアップ元', 'db'), ('バックアップ格納先', 'backup');
INSERT INTO "jsys画面_基本" ("定義名", "Title", "単票定義", "表定義", "ボタン定義", "TYPE", "TargetTable", "prm1", "prm2", "prm3",
  "戻り画面定義名", "メニュー設定", "ボタン配置", "Screen_W", "Screen_H", "Resize", "ButtonStartX", "ButtonStartY", "メッセージ") VALUES
 ('Fmenu_issue10', '会計・保守メニュー', NULL, NULL, NULL, 'MENU', 'UserDB~収支明細', 'yyyymm', NULL, NULL, 'FMainMenu', NULL, NULL, 480, 600, 0, 140, 70, '処理年月を選んでください'),
 ('Fgetuji', '月次処理', NULL, NULL, 'Fmenu_issue10', 'MENU', 'UserDB~収支明細', 'yyyymm', NULL, NULL, 'Fprint', NULL, NULL, 480, 600, 0, 140, 70, '処理年月を選んでください'),
 ('FSyuukei', '集計', NULL, NULL, 'Fmenu_issue10', 'MENU', 'UserDB~収支明細', 'yyyymm', NULL, NULL, 'Fprint', NULL, NULL, 480, 600, 0, 140, 70, '処理年月を選んでください'),
 ('Fenvsetall', '設定', NULL, NULL, 'Fmenu_issue10', 'MENU', 'UserDB~収支明細', 'yyyymm', NULL, NULL, 'Fprint', NULL, NULL, 480, 600, 0, 140, 70, '処理年月を選んでください'),
 ('Fnenji', '年次処理', NULL, NULL, NULL, 'MENU', 'UserDB~収支明細', 'yyyy', NULL, NULL, 'Fprint', NULL, NULL, 480, 300, 0, 140, 70, '処理年を選んでください'),
 ('Fprint', '印刷', NULL, NULL, NULL, 'PRINT', 'UserDB~収支明細', 'yyyymm', NULL, NULL, 'Fmenu_issue10', NULL, NULL, 640, 650, 0, 460, 30, '印刷'),
 ('Finput2', '収支入力', 'Finput2', 'Finput2', NULL, 'INPUT', 'UserDB~収支明細', NULL, NULL, NULL, 'Fmenu_issue10', NULL, '1', 700, 560, 0, 10, 480, '処理月の収支の入力'),
 ('Fgetuji_display', '月次一覧', 'Finput2', 'Finput2', NULL, 'INPUT', 'UserDB~収支明細', NULL, NULL, NULL, 'Fmenu_issue10', NULL, '1', 700, 560, 0, 10, 480, '処理月の収支'),
 ('Fnenji_display', '年次集計', 'Fnenji_display', 'Fnenji_display', NULL, 'INPUT', 'UserDB~年次集計', NULL, NULL, NULL, 'Fnenji', NULL, '1', 500, 560, 0, 10, 480, '月ごとの金額の合計'),
 ('Fmember2', '会員一覧（抽出）', 'Fmember', 'Fmember', NULL, 'INPUT', 'UserDB~member', NULL, NULL, NULL, 'Fmenu_issue10', NULL, '1', 1000, 700, 1, 10, 590, '抽出した会員'),
 ('Fnyuukin', '入金', 'Fnyuukin', NULL, NULL, 'UPDATE', '_入金', 'update', '#', '入金', 'Fmember', NULL, '1', 640, 400, 0, 10, 300, '入金を入力してください'),
 ('Fsyukkin', '出金', 'Fsyukkin', NULL, NULL, 'UPDATE', '_出金', 'update', '#', '出金', 'Fmember', NULL, '1', 640, 400, 0, 10, 300, '出金を入力してください');
INSERT INTO "jsys画面_ボタン" ("ID", "定義名", "表示順序", "Title", "Action", "Proc", "arg1", "arg2", "arg3", "W", "H", "行選択", "確認メッセージ", "戻り画面セット") VALUES
 (5000, 'FMainMenu', 10, '会計・保守', 'menu_issue10', NULL, 'Fmenu_issue10', NULL, NULL, 200, 30, NULL, NULL, 'Y'),
 (5001, 'Fmenu_issue10', 1, '収支入力', 'input1', 'set_input1', 'Finput2', NULL, NULL, 200, 30, NULL, NULL, 'Y'),
 (5002, 'Fmenu_issue10', 2, '月次一覧', 'getuji', 'set_getuji', NULL, NULL, NULL, 200, 30, NULL, NULL, NULL),
 (5003, 'Fmenu_issue10', 3, '年次集計', 'nenji', NULL, 'Fnenji', NULL, NULL, 200, 30, NULL, NULL, 'Y'),
 (5004, 'Fmenu_issue10', 4, '分類なし会員の保守', 'mente_code', 'mente_code', 'Fmember2', NULL, NULL, 200, 30, NULL, NULL, 'Y'),
 (5005, 'Fmenu_issue10', 5, '個別会員一覧', 'screen2', 'screen2', 'Fmember2', NULL, NULL, 200, 30, NULL, NULL, 'Y'),
 (5006, 'Fmenu_issue10', 6, '印刷', 'printer', 'printer', 'Fprint', NULL, NULL, 200, 30, NULL, NULL, 'Y'),
 (5007, 'Fmenu_issue10', 7, '個別会員印刷', 'printer2', 'printer2', 'Fmember2', NULL, NULL, 200, 30, NULL, NULL, NULL),
 (5008, 'Fmenu_issue10', 8, 'バックアップ', 'backup', 'backup', NULL, NULL, NULL, 200, 30, NULL, 'Y', NULL),
 (5009, 'Fmenu_issue10', 9, '再接続（初期化）', 'systemreset', 'systemreset', NULL, NULL, NULL, 200, 30, NULL, 'Y', NULL),
 (5010, 'Fmenu_issue10', 10, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 200, 30, NULL, NULL, NULL),
 (5011, 'Fmenu_issue10', 11, '終了', 'end', 'end', NULL, NULL, NULL, 200, 30, NULL, NULL, NULL),
 (5020, 'Fnenji', 1, '年次集計', 'nenji', 'set_nenji', NULL, NULL, NULL, 200, 30, NULL, NULL, NULL),
 (5021, 'Fnenji', 2, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 200, 30, NULL, NULL, NULL),
 (5040, 'Finput2', 1, 'クリア', 'clear', 'clear', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (5041, 'Finput2', 2, '追加', 'add', 'add', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (5042, 'Finput2', 3, '更新', 'update', 'update', NULL, NULL, NULL, 80, 30, 'Y', NULL, NULL),
 (5043, 'Finput2', 4, '削除', 'delete', 'delete', NULL, NULL, NULL, 80, 30, 'Y', 'Y', NULL),
 (5044, 'Finput2', 5, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (5050, 'Fgetuji_display', 1, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (5051, 'Fnenji_display', 1, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (5052, 'Fmember2', 1, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (5060, 'Fmember', 11, '入金', 'nyuukin', 'nyuukin', 'Fnyuukin', '入金', NULL, 60, 30, 'Y', NULL, 'Y'),
 (5061, 'Fmember', 12, '出金', 'syukkin', 'syukkin', 'Fsyukkin', '出金', NULL, 60, 30, 'Y', NULL, 'Y'),
 (5062, 'Fnyuukin', 1, '入金', 'nyuukin', 'nyuukin', '領収書', NULL, 'UserDB~member', 80, 30, NULL, NULL, NULL),
 (5063, 'Fnyuukin', 2, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL),
 (5064, 'Fsyukkin', 1, '出金', 'syukkin', 'syukkin', NULL, NULL, 'UserDB~member', 80, 30, NULL, NULL, NULL),
 (5065, 'Fsyukkin', 2, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 80, 30, NULL, NULL, NULL);
INSERT INTO "jsys画面_ボタン" ("ID", "定義名", "表示順序", "Title", "Action", "Proc", "arg1", "arg2", "arg3", "W", "H", "行選択", "確認メッセージ", "戻り画面セット", "X", "Y") VALUES
 (5030, 'Fprint', 1, '集計', 'syuukei', 'syuukei', NULL, NULL, NULL, 150, 30, NULL, NULL, NULL, 460, 30),
 (5031, 'Fprint', 2, '設定', 'envsetall', 'envsetall', NULL, NULL, NULL, 150, 30, NULL, NULL, NULL, 460, 65),
 (5032, 'Fprint', 3, '月次', 'getuji', 'getuji', NULL, NULL, NULL, 150, 30, NULL, NULL, NULL, 460, 100),
 (5033, 'Fprint', 4, '年次', 'nenji', 'nenji', NULL, NULL, NULL, 150, 30, NULL, NULL, NULL, 460, 135),
 (5034, 'Fprint', 5, '会員保守', 'mente', 'mente', 'Fmember2', NULL, NULL, 150, 30, NULL, NULL, 'Y', 460, 170),
 (5035, 'Fprint', 6, 'バックアップ', 'backup', 'backup', NULL, NULL, NULL, 150, 30, NULL, 'Y', NULL, 460, 205),
 (5036, 'Fprint', 7, '戻る', 'modoru', 'modoru', NULL, NULL, NULL, 150, 30, NULL, NULL, NULL, 460, 240),
 (5037, 'Fprint', 8, '終了', 'end', 'end', NULL, NULL, NULL, 150, 30, NULL, NULL, NULL, 460, 275),
 (5038, 'Fprint', 9, '個別会員一覧', 'screen2', 'screen2', 'Fmember2', NULL, NULL, 150, 30, NULL, NULL, 'Y', 460, 330),
 (5039, 'Fprint', 10, '個別会員印刷', 'printer2', 'printer2', 'Fmember2', NULL, NULL, 150, 30, NULL, NULL, NULL, 460, 365),
 (5070, 'Fprint', 11, '会員管理', 'member', 'copy_proc0', 'Fmember', 'UserDB~member', NULL, 150, 30, NULL, NULL, 'Y', 460, 400),
 (5100, 'Fprint', 12, '収支入力', 'input1', 'set_input1', 'Finput2', NULL, NULL, 150, 30, NULL, NULL, 'Y', 460, 455),
 (5101, 'Fprint', 13, '月次一覧', 'set_getuji', 'set_getuji', NULL, NULL, NULL, 150, 30, NULL, NULL, NULL, 460, 490),
 (5102, 'Fprint', 14, '年次集計', 'set_nenji', 'set_nenji', NULL, NULL, NULL, 150, 30, NULL, NULL, NULL, 460, 525);
INSERT INTO "jsys画面_単票項目" ("定義名", "ID", "項目名", "表示X", "表示Y", "表示W", "表示H", "入力抑止") VALUES
 ('Finput2', 5000, '処理月', 10, 380, 80, 45, NULL), ('Finput2', 5001, '日付', 100, 380, 120, 45, NULL),
 ('Finput2', 5002, '摘要', 230, 380, 250, 45, NULL), ('Finput2', 5003, '金額', 490, 380, 100, 45, NULL),
 ('Fnenji_display', 5010, '年月', 10, 380, 100, 45, 'Y'), ('Fnenji_display', 5011, '金額', 120, 380, 100, 45, 'Y'),
 ('Fnyuukin', 5020, 'NO', 10, 10, 80, 45, 'Y'), ('Fnyuukin', 5021, '会員番号', 100, 10, 100, 45, 'Y'),
 ('Fnyuukin', 5022, '名前', 210, 10, 200, 45, 'Y'), ('Fnyuukin', 5023, 'TEL', 420, 10, 150, 45, 'Y'),
 ('Fnyuukin', 5024, '日付', 10, 70, 120, 45, NULL), ('Fnyuukin', 5025, '金額', 140, 70, 100, 45, NULL),
 ('Fnyuukin', 5026, '摘要', 250, 70, 250, 45, NULL), ('Fnyuukin', 5027, '領収書発行', 10, 130, 100, 45, NULL),
 ('Fsyukkin', 5030, 'NO', 10, 10, 80, 45, 'Y'), ('Fsyukkin', 5031, '会員番号', 100, 10, 100, 45, 'Y'),
 ('Fsyukkin', 5032, '名前', 210, 10, 200, 45, 'Y'), ('Fsyukkin', 5033, 'TEL', 420, 10, 150, 45, 'Y'),
 ('Fsyukkin', 5034, '日付', 10, 70, 120, 45, NULL), ('Fsyukkin', 5035, '金額', 140, 70, 100, 45, NULL),
 ('Fsyukkin', 5036, '摘要', 250, 70, 250, 45, NULL);
INSERT INTO "jsys画面_表定義" ("ID", "定義名", "行選択モード", "Hyoupos_x", "Hyoupos_y", "Hyoupos_w", "Hyoupos_h", "行高さ", "列自動サイズ", "初回表示") VALUES
 (5000, 'Finput2', NULL, 10, 10, 660, 350, 20, 'N', 'Y'), (5001, 'Fnenji_display', NULL, 10, 10, 460, 350, 20, 'N', 'Y');
INSERT INTO "jsys画面_表項目" ("ID", "定義名", "表示順序", "項目名", "表示W", "表示配置", "表示編集", "ソート順序", "ソート方向") VALUES
 (5000, 'Finput2', 1, 'ID', 50, 'RIGHT', NULL, 2, 'ASC'), (5001, 'Finput2', 2, '処理月', 80, 'RIGHT', '0', 1, 'ASC'),
 (5002, 'Finput2', 3, '日付', 100, 'CENTER', NULL, NULL, NULL), (5003, 'Finput2', 4, '摘要', 250, 'LEFT', NULL, NULL, NULL),
 (5004, 'Finput2', 5, '金額', 100, 'RIGHT', NULL, NULL, NULL),
 (5010, 'Fnenji_display', 1, '年月', 100, 'LEFT', NULL, NULL, NULL), (5011, 'Fnenji_display', 2, '金額', 120, 'RIGHT', NULL, NULL, NULL);
INSERT INTO "jsys画面_省略値" ("ID", "定義名", "タイミング", "項目名", "値", "条件") VALUES
 (5000, 'Finput2', '画面入力後', 'ID', '[SAIBAN1]', ''),
 (5001, 'Fnyuukin', '画面入力前', '日付', '[今日]', ''), (5002, 'Fnyuukin', '画面入力前', '領収書発行', 'N', ''),
 (5003, 'Fsyukkin', '画面入力前', '日付', '[今日]', '');
INSERT INTO "収支明細" ("ID", "処理月", "日付", "摘要", "金額") VALUES
 (1, 202401, '2024-01-10 00:00:00', '年会費 山田太郎', 5000), (2, 202401, '2024-01-20 00:00:00', '年会費 佐藤花子', 5000),
 (3, 202402, '2024-02-05 00:00:00', '年会費 株式会社サンプル', 30000), (4, 202404, '2024-04-15 00:00:00', '会報印刷代', -8000);
INSERT INTO "jsys帳票定義_基本" ("帳票名", "目的テーブル", "帳票フォルダ", "出力ファイルＩＤ", "Excelマクロ", "様式定義", "部数", "プリンタ名",
  "様式ファイル", "編集ファイル削除", "帳票ファイル削除", "様式行のコピー", "先頭行番号", "属性セット", "最大レコード数", "明細方向") VALUES
 ('領収書', '_入金', NULL, 'ryousyuu', NULL, '領収書', 1, NULL, NULL, 'N', 'N', 'Y', NULL, NULL, NULL, 1);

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
-- issue 9: DB tool (FDbTool, its dialogs) and table maintenance, reached from FMainMenu → Fmenu_issue9
INSERT INTO "jsysコード" ("ID", "コード名", "値", "備考", "有効", "表示順序") VALUES
 (4000, 'DB種類', 'Derby', 'Apache Derby', 'Y', 1), (4001, 'DB種類', 'Access', 'Access (UCanAccess)', 'Y', 2);
INSERT INTO "jsysDB_Convert" ("ID", "SQLTYPE", "JDBC型", "変換先DB型", "サイズ指定") VALUES
 (4000, 'Derby', 'java.lang.String', 'varchar', 'Y'), (4001, 'Derby', 'java.lang.Integer', 'INTEGER', 'N'),
 (4002, 'Derby', 'java.lang.Double', 'DOUBLE', 'N'), (4003, 'Derby', 'java.sql.Timestamp', 'TIMESTAMP', 'N'),
 (4004, 'Derby', 'java.lang.Long', 'BIGINT', 'N'), (4005, 'Derby', 'java.math.BigDecimal', 'DECIMAL', 'N'),
 (4010, 'Access', 'java.lang.String', 'TEXT', 'Y'), (4011, 'Access', 'java.lang.Integer', 'INTEGER', 'N'),
 (4012, 'Access', 'java.lang.Double', 'DOUBLE', 'N'), (4013, 'Access', 'java.sql.Timestamp', 'DATETIME', 'N');
INSERT INTO "jsys画面_基本" ("定義名", "Title", "単票定義", "表定義", "ボタン定義", "TYPE", "TargetTable", "prm1", "prm2",
  "戻り画面定義名", "メニュー設定", "ボタン配置", "Screen_W", "Screen_H", "Resize", "ButtonStartX", "ButtonStartY", "メッセージ") VALUES
 ('Fmenu_issue9', 'データベース管理', NULL, NULL, NULL, 'MENU', NULL, NULL, NULL, 'FMainMenu', NULL, NULL, 480, 400, 0, 140, 30, 'メニューを選択してください'),
 ('Fdb_tool', 'DBツール', NULL, 'Fdb_tool', NULL, NULL, NULL, NULL, NULL, 'Fmenu_issue9', NULL, '1', 1000, 700, 1, 10, 10, NULL),
 ('Fdb_createtable', 'テーブルの作成', 'Fdb_createtable', 'Fdb_createtable', NULL, 'DIALOGINPUT', 'ControlDB~jsysDB_テーブル作成', NULL, NULL, NULL, NULL, '1', 800, 600, 0, 10, 10, '列を登録して作成を押してください'),
 ('Ftable_sub', 'テーブルの編集', 'Ftable_sub', 'Ftable_sub', NULL, 'DIALOGINPUT', NULL, NULL, NULL, NULL, NULL, '1', 1000, 700, 1, 10, 10, NULL),
 ('Fdb_findset', '検索条件', NULL, NULL, NULL, 'DIALOG', NULL, NULL, NULL, NULL, NULL, '1', 700, 900, 1, 10, 10, NULL),
 ('Fdb_connect', 'データベースの接続', 'Fdb_connect', NULL, NULL, 'DIALOG', NULL, NULL, NULL, NULL, NULL, '1', 600, 400, 0, 10, 10, 'DBの種類と識別名を入力してください'),
 ('Fdb_connect2', '接続DBの追加', 'Fdb_connect2', NULL, NULL, 'DIALOG', NULL, NULL, NULL, NULL, NULL, '1', 500, 250, 0, 10, 10, 'sysgen.ini にある識別名'),
 ('Fdb_connectmente', '接続DBの保守', 'Fdb_connectmente', 'Fdb_connectmente', NULL, 'DIALOGINPUT', 'ControlDB~jsysDB_Connect', NULL, NULL, NULL, NULL, '1', 1000, 600, 1, 10, 10, NULL),
 ('Fdb_sqlstm', 'SQL文の作成', 'Fdb_sqlstm', NULL, NULL, 'DIALOG', NULL, NULL, NULL, NULL, NULL, '1', 500, 250, 0, 10, 10, NULL),
 ('Fdb_sqlrun', 'SQLファイルの実行', 'Fdb_sqlrun', NULL, NULL, 'DIALOG', NULL, NULL, NULL, NULL, NULL, '1', 500, 250, 0, 10, 10, NULL),
 ('Fdb_addcolumn', '列の追加', 'Fdb_addcolumn', NULL, NULL, 'DIALOG', NULL, NULL, NULL, NULL, NULL, '1', 500, 250, 0, 10, 10, NULL),
 ('Fdb_renametable', 'テーブル名の変更', 'Fdb_renametable', NULL, NULL, 'DIALOG', NULL, NULL, NULL, NULL, NULL, '1', 500, 250, 0, 10, 10, NULL),
 ('Fdb_csvout', 'CSV出力', 'Fdb_csvout', NULL, NULL, 'DIALOG', NULL, NULL, NULL, NULL, NULL, '1', 500, 250, 0, 10, 10, NULL),
 ('Fdb_csvimport', 'CSV入力', 'Fdb_csvimport', NULL, NULL, 'DIALOG', NULL, NULL, NULL, NULL, NULL, '1', 500, 250, 0, 10, 10, NULL),
 ('Ftable_mente', 'テーブル保守', NULL, 'Ftable_mente', NULL, 'INPUT', 'ControlDB~_jsysTABLE', NULL, NULL, 'Fmenu_issue9', NULL, '1', 800, 600, 1, 10, 510, NULL),
 ('Ftable_mente_edit', 'テーブルの編集', 'Ftable_mente_edit', 'Ftable_mente_edit', NULL, 'INPUT', NULL, NULL, NULL, 'Ftable_mente', NULL, '1', 1000, 700, 1, 10, 10, NULL);
INSERT INTO "jsys画面_ボタン" ("ID", "定義名", "表示順序", "Title", "Action", "Proc", "arg1", "W", "H", "行選択", "確認メッセージ", "戻り画面セット") VALUES
 (4000, 'FMainMenu', 9, 'データベース管理', 'issue9', NULL, 'Fmenu_issue9', 200, 30, NULL, NULL, 'Y'),
 (4001, 'Fmenu_issue9', 1, 'DBツール', 'dbtool', NULL, 'Fdb_tool', 200, 40, NULL, NULL, 'Y'),
 (4002, 'Fmenu_issue9', 2, 'テーブル保守', 'table_mente', 'table_mente', 'Ftable_mente', 200, 40, NULL, NULL, 'Y'),
 (4003, 'Fmenu_issue9', 9, '戻る', 'modoru', 'modoru', NULL, 200, 40, NULL, NULL, NULL),
 (4010, 'Fdb_tool', 1, 'SQL実行', 'run_sql', 'run_sql', NULL, 100, 30, NULL, NULL, NULL),
 (4011, 'Fdb_tool', 2, '再表示', 'db_tree_display', 'db_tree_display', NULL, 100, 30, NULL, NULL, NULL),
 (4012, 'Fdb_tool', 3, 'テーブル作成', 'db_createtable', 'db_createtable', 'Fdb_createtable', 100, 30, NULL, NULL, NULL),
 (4013, 'Fdb_tool', 4, 'テーブル削除', 'db_deletetable', 'db_deletetable', NULL, 100, 30, NULL, 'Y', NULL),
 (4014, 'Fdb_tool', 5, '列追加', 'db_addcolumn', 'db_addcolumn', 'Fdb_addcolumn', 100, 30, NULL, NULL, NULL),
 (4015, 'Fdb_tool', 6, '列削除', 'db_delete_column', 'db_delete_column', NULL, 100, 30, NULL, 'Y', NULL),
 (4016, 'Fdb_tool', 7, '名前変更', 'db_renametable', 'db_renametable', 'Fdb_renametable', 100, 30, NULL, NULL, NULL),
 (4017, 'Fdb_tool', 8, 'データ編集', 'edit_record', 'edit_record', 'Ftable_sub', 100, 30, NULL, NULL, NULL),
 (4018, 'Fdb_tool', 9, 'DB作成', 'db_createdb', 'db_createdb', 'Fdb_connect', 100, 30, NULL, NULL, NULL),
 (4019, 'Fdb_tool', 10, 'DB接続', 'db_connect0', 'db_connect0', 'Fdb_connect', 100, 30, NULL, NULL, NULL),
 (4020, 'Fdb_tool', 11, '接続追加', 'db_connect2', 'db_connect2', 'Fdb_connect2', 100, 30, NULL, NULL, NULL),
 (4021, 'Fdb_tool', 12, '接続保守', 'db_connectmente', 'db_connectmente', 'Fdb_connectmente', 100, 30, NULL, NULL, NULL),
 (4022, 'Fdb_tool', 13, '切断', 'db_disconnect', 'db_disconnect', NULL, 100, 30, NULL, 'Y', NULL),
 (4023, 'Fdb_tool', 14, 'SQL文作成', 'db_sqlstm', 'db_sqlstm', 'Fdb_sqlstm', 100, 30, NULL, NULL, NULL),
 (4024, 'Fdb_tool', 15, 'SQLファイル実行', 'db_sqlrun', 'db_sqlrun', 'Fdb_sqlrun', 120, 30, NULL, NULL, NULL),
 (4025, 'Fdb_tool', 16, 'CSV出力', 'db_csvout', 'db_csvout', 'Fdb_csvout', 100, 30, NULL, NULL, NULL),
 (4026, 'Fdb_tool', 17, 'CSV入力', 'db_csvimport', 'db_csvimport', 'Fdb_csvimport', 100, 30, NULL, NULL, NULL),
 (4027, 'Fdb_tool', 18, '連絡先', 'help1', 'help1', NULL, 80, 30, NULL, NULL, NULL),
 (4028, 'Fdb_tool', 19, 'バージョン', 'help2', 'help2', NULL, 80, 30, NULL, NULL, NULL),
 (4029, 'Fdb_tool', 20, '戻る', 'modoru', 'modoru', NULL, 80, 30, NULL, NULL, NULL),
 (4040, 'Fdb_createtable', 1, '追加', 'add', 'add', NULL, 80, 30, NULL, NULL, NULL),
 (4041, 'Fdb_createtable', 2, '更新', 'update', 'update', NULL, 80, 30, 'Y', NULL, NULL),
 (4042, 'Fdb_createtable', 3, '削除', 'delete', 'delete', NULL, 80, 30, 'Y', NULL, NULL),
 (4043, 'Fdb_createtable', 4, 'クリア', 'clear', 'clear', NULL, 80, 30, NULL, NULL, NULL),
 (4044, 'Fdb_createtable', 5, '作成', 'db_createtable_do', 'db_createtable_do', NULL, 80, 30, NULL, NULL, NULL),
 (4045, 'Fdb_createtable', 6, '戻る', 'modoru', 'modoru', NULL, 80, 30, NULL, NULL, NULL),
 (4050, 'Ftable_sub', 1, '追加', 'add', 'add', NULL, 80, 30, NULL, NULL, NULL),
 (4051, 'Ftable_sub', 2, '更新', 'update', 'update', NULL, 80, 30, 'Y', NULL, NULL),
 (4052, 'Ftable_sub', 3, '削除', 'delete', 'delete', NULL, 80, 30, 'Y', NULL, NULL),
 (4053, 'Ftable_sub', 4, 'クリア', 'clear', 'clear', NULL, 80, 30, NULL, NULL, NULL),
 (4054, 'Ftable_sub', 5, '検索', 'db_findset', 'db_findset', 'Fdb_findset', 80, 30, NULL, NULL, NULL),
 (4055, 'Ftable_sub', 6, '戻る', 'modoru', 'modoru', NULL, 80, 30, NULL, NULL, NULL),
 (4060, 'Fdb_findset', 1, '設定', 'db_findset_do', 'db_findset_do', NULL, 80, 30, NULL, NULL, NULL),
 (4061, 'Fdb_findset', 2, 'クリア', 'clear', 'clear', NULL, 80, 30, NULL, NULL, NULL),
 (4062, 'Fdb_findset', 3, '戻る', 'modoru', 'modoru', NULL, 80, 30, NULL, NULL, NULL),
 (4070, 'Fdb_connect', 1, '次へ', 'db_connect0', 'db_connect0', NULL, 80, 30, NULL, NULL, NULL),
 (4071, 'Fdb_connect', 2, '接続', 'db_connect0_do', 'db_connect0_do', NULL, 80, 30, NULL, NULL, NULL),
 (4072, 'Fdb_connect', 3, '戻る', 'modoru', 'modoru', NULL, 80, 30, NULL, NULL, NULL),
 (4075, 'Fdb_connect2', 1, '追加', 'db_connect2', 'db_connect2', NULL, 80, 30, NULL, NULL, NULL),
 (4076, 'Fdb_connect2', 2, '戻る', 'modoru', 'modoru', NULL, 80, 30, NULL, NULL, NULL),
 (4080, 'Fdb_connectmente', 1, '追加', 'add', 'add', NULL, 80, 30, NULL, NULL, NULL),
 (4081, 'Fdb_connectmente', 2, '更新', 'update', 'update', NULL, 80, 30, 'Y', NULL, NULL),
 (4082, 'Fdb_connectmente', 3, '削除', 'delete', 'delete', NULL, 80, 30, 'Y', NULL, NULL),
 (4083, 'Fdb_connectmente', 4, '反映', 'db_connectmente_do', 'db_connectmente_do', NULL, 80, 30, NULL, NULL, NULL),
 (4084, 'Fdb_connectmente', 5, '戻る', 'modoru', 'modoru', NULL, 80, 30, NULL, NULL, NULL),
 (4085, 'Fdb_sqlstm', 1, '作成', 'db_sqlstm_do', 'db_sqlstm_do', NULL, 80, 30, NULL, NULL, NULL),
 (4086, 'Fdb_sqlstm', 2, '戻る', 'modoru', 'modoru', NULL, 80, 30, NULL, NULL, NULL),
 (4087, 'Fdb_sqlrun', 1, '実行', 'db_sqlrun_do', 'db_sqlrun_do', NULL, 80, 30, NULL, NULL, NULL),
 (4088, 'Fdb_sqlrun', 2, '戻る', 'modoru', 'modoru', NULL, 80, 30, NULL, NULL, NULL),
 (4089, 'Fdb_addcolumn', 1, '追加', 'db_addcolumn', 'db_addcolumn', NULL, 80, 30, NULL, NULL, NULL),
 (4090, 'Fdb_addcolumn', 2, '戻る', 'modoru', 'modoru', NULL, 80, 30, NULL, NULL, NULL),
 (4091, 'Fdb_renametable', 1, '変更', 'db_renametable_do', 'db_renametable_do', NULL, 80, 30, NULL, NULL, NULL),
 (4092, 'Fdb_renametable', 2, '戻る', 'modoru', 'modoru', NULL, 80, 30, NULL, NULL, NULL),
 (4093, 'Fdb_csvout', 1, '出力', 'db_csvout_do', 'db_csvout_do', NULL, 80, 30, NULL, NULL, NULL),
 (4094, 'Fdb_csvout', 2, '戻る', 'modoru', 'modoru', NULL, 80, 30, NULL, NULL, NULL),
 (4095, 'Fdb_csvimport', 1, '入力', 'db_csvimport_do', 'db_csvimport_do', NULL, 80, 30, NULL, NULL, NULL),
 (4096, 'Fdb_csvimport', 2, '戻る', 'modoru', 'modoru', NULL, 80, 30, NULL, NULL, NULL),
 (4100, 'Ftable_mente', 1, '編集', 'table_mente_select', 'table_mente_select', 'Ftable_mente_edit', 90, 30, 'Y', NULL, 'Y'),
 (4101, 'Ftable_mente', 2, '再表示', 'redisp_table_mente', 'redisp_table_mente', NULL, 90, 30, NULL, NULL, NULL),
 (4102, 'Ftable_mente', 3, 'テーブル削除', 'db_deletetable', 'db_deletetable', NULL, 100, 30, 'Y', 'Y', NULL),
 (4103, 'Ftable_mente', 4, 'DB作成', 'db_createdb', 'db_createdb', 'Fdb_connect', 90, 30, NULL, NULL, NULL),
 (4104, 'Ftable_mente', 5, 'SQL文作成', 'db_sqlstm', 'db_sqlstm', 'Fdb_sqlstm', 90, 30, 'Y', NULL, NULL),
 (4105, 'Ftable_mente', 6, '戻る', 'modoru', 'modoru', NULL, 90, 30, NULL, NULL, NULL),
 (4110, 'Ftable_mente_edit', 1, '追加', 'add', 'add', NULL, 80, 30, NULL, NULL, NULL),
 (4111, 'Ftable_mente_edit', 2, '更新', 'update', 'update', NULL, 80, 30, 'Y', NULL, NULL),
 (4112, 'Ftable_mente_edit', 3, '削除', 'delete', 'delete', NULL, 80, 30, 'Y', 'Y', NULL),
 (4113, 'Ftable_mente_edit', 4, 'クリア', 'clear', 'clear', NULL, 80, 30, NULL, NULL, NULL),
 (4114, 'Ftable_mente_edit', 5, 'SQL書出し', 'export_sql', 'export_sql', NULL, 90, 30, NULL, NULL, NULL),
 (4115, 'Ftable_mente_edit', 6, '戻る', 'modoru', 'modoru', NULL, 80, 30, NULL, NULL, NULL);
INSERT INTO "jsys画面_単票項目" ("定義名", "ID", "項目名", "表示X", "表示Y", "表示W", "表示H", "必須", "COMBOBOX", "COMBOTYPE", "REFBUTTON") VALUES
 ('Fdb_createtable', 4000, 'テーブル名', 10, 330, 200, 45, 'Y', NULL, NULL, NULL),
 ('Fdb_createtable', 4001, '項目名', 220, 330, 200, 45, 'Y', NULL, NULL, NULL),
 ('Fdb_createtable', 4002, 'データ型', 10, 380, 150, 45, 'Y', NULL, NULL, NULL),
 ('Fdb_createtable', 4003, 'サイズ', 220, 380, 80, 45, NULL, NULL, NULL, NULL),
 ('Fdb_createtable', 4004, '主キー', 310, 380, 60, 45, NULL, NULL, NULL, NULL),
 ('Fdb_createtable', 4005, '順序', 380, 380, 60, 45, NULL, NULL, NULL, NULL),
 ('Fdb_connect', 4010, 'DBの種類', 10, 50, 120, 45, NULL, 'Y', 'DB種類', NULL),
 ('Fdb_connect', 4011, '識別名', 10, 100, 200, 45, NULL, NULL, NULL, NULL),
 ('Fdb_connect', 4012, 'DSN', 10, 150, 400, 45, NULL, NULL, NULL, 'Y'),
 ('Fdb_connect', 4013, 'ユーザ', 10, 200, 200, 45, NULL, NULL, NULL, NULL),
 ('Fdb_connect', 4014, 'パスワード', 220, 200, 200, 45, NULL, NULL, NULL, NULL),
 ('Fdb_connect2', 4020, '識別名', 10, 50, 200, 45, NULL, NULL, NULL, NULL),
 ('Fdb_sqlstm', 4021, '出力ファイル', 10, 50, 400, 45, NULL, NULL, NULL, NULL),
 ('Fdb_sqlstm', 4022, 'SQLTYPE', 10, 100, 150, 45, NULL, NULL, NULL, NULL),
 ('Fdb_sqlrun', 4023, '入力ファイル', 10, 50, 400, 45, NULL, NULL, NULL, NULL),
 ('Fdb_addcolumn', 4024, '項目名', 10, 50, 200, 45, NULL, NULL, NULL, NULL),
 ('Fdb_addcolumn', 4025, 'データ型', 220, 50, 120, 45, NULL, 'Y', '#SQLDATATYPE', NULL),
 ('Fdb_addcolumn', 4026, 'サイズ', 10, 100, 80, 45, NULL, NULL, NULL, NULL),
 ('Fdb_renametable', 4027, '新しいテーブル名', 10, 50, 300, 45, NULL, NULL, NULL, NULL),
 ('Fdb_csvout', 4028, '出力ファイル', 10, 50, 400, 45, NULL, NULL, NULL, NULL),
 ('Fdb_csvimport', 4029, '入力ファイル', 10, 50, 400, 45, NULL, NULL, NULL, NULL);
INSERT INTO "jsys画面_表定義" ("ID", "定義名", "行選択モード", "Hyoupos_x", "Hyoupos_y", "Hyoupos_w", "Hyoupos_h", "行高さ", "列自動サイズ", "初回表示") VALUES
 (4000, 'Fdb_tool', NULL, 240, 10, 700, 300, 20, 'N', 'N'),
 (4001, 'Fdb_createtable', NULL, 10, 50, 760, 270, 20, 'N', 'Y'),
 (4002, 'Fdb_connectmente', NULL, 10, 50, 960, 400, 20, 'N', 'Y'),
 (4003, 'Ftable_mente', NULL, 10, 10, 760, 480, 20, 'N', 'Y');
INSERT INTO "jsys画面_表項目" ("ID", "定義名", "表示順序", "項目名", "表示W", "表示配置", "表示編集", "ソート順序", "ソート方向") VALUES
 (4000, 'Fdb_tool', 1, '列名', 200, 'LEFT', NULL, NULL, NULL),
 (4001, 'Fdb_tool', 2, '型', 160, 'LEFT', NULL, NULL, NULL),
 (4002, 'Fdb_tool', 3, 'サイズ', 80, 'RIGHT', NULL, NULL, NULL),
 (4003, 'Fdb_tool', 4, 'キー', 120, 'LEFT', NULL, NULL, NULL),
 (4004, 'Fdb_tool', 5, '制約', 200, 'LEFT', NULL, NULL, NULL);
INSERT INTO "jsys画面_省略値" ("ID", "定義名", "タイミング", "項目名", "値", "条件") VALUES
 (4000, 'Fdb_createtable', '画面入力後', 'ID', '[SAIBAN1]', ''),
 (4001, 'Fdb_connectmente', '画面入力後', 'ID', '[SAIBAN1]', '');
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
