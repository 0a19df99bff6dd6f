/*
 * Orders PPLP objects by ascending min_z with Double.compare; other argument types throw
 * ClassCastException.
 */
import java.util.Comparator;

//==============================
// FaceDepthComparator:Ｚ比較用クラス
//==============================
class  FaceDepthComparator5 implements Comparator {
    public int compare(Object f1, Object f2){
        return Double.compare(((PPLP) f1).min_z, ((PPLP) f2).min_z);

    }
}
