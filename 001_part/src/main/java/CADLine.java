 //--　ＣＡＤ基本　--
class CADLine{  //線形
 /**
  * Equals this object's position in CADFont's line list, since CADFont stores each line with
  * set(lineno, ...).
  */
 public int   lineno          ; //  [ライン番号]
 public float width           ; //	[width]
 public int   cap             ; //	[cap]
 public int   join            ; //	[join]
 public float miterlimit      ; //	[mitterlimit]
 public String dash           ; //	[dash]
 public float dash_fphase     ; //	[dash_fphase]
 public int   color           ; //	[color]
 /**
  * Filled by CADFont from the pp形状番号 and lp形状番号 columns; 0 in its defaults.
  */
 public int   ppktype         ;
 public int   lpktype         ;

 /**
  * Copies each argument into its field without checks; dash may be empty, as in CADFont's
  * defaults.
  */
 public CADLine(int plineno, float pwidth, int pcap, int pjoin,
		        float pmiterlimit, String pdash, float pdash_fphase, int pcolor,
		        int pppktype, int plpktype){
	 lineno       = plineno ;
	 width        = pwidth  ;
	 cap          = pcap    ;
	 join         = pjoin   ;
	 miterlimit   = pmiterlimit   ;
	 dash         = pdash   ;
	 dash_fphase  = pdash_fphase  ;
	 color        = pcolor  ;
	 ppktype      = pppktype;
	 lpktype      = plpktype;
 }
}
