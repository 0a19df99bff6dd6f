/*
 * Orders Face4_2 objects by ascending z with Double.compare; other argument types throw
 * ClassCastException.
 */
import java.util.Comparator;

//==============================
// FaceDepthComparator:Ｚ比較用クラス
//==============================
class  FaceDepthComparator4_2 implements Comparator
{
    public int compare(Object f1, Object f2){
        return Double.compare(((Face4_2) f1).z, ((Face4_2) f2).z);
    }
}
