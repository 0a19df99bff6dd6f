/**
 * Public holder for a return code and ten string parameter slots.
 */
public class Param {

    public int rc = 0 ;
    public String[] prm = new String[10] ;

	public Param() {
	}
	
}
