/*
 * Gives focus a fixed, cyclic order over the components in the given array, wrapping from the last
 * back to the first and the other way. The array must not be empty, since every method indexes it
 * or takes a remainder by its length.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.Arrays;
import java.util.List;

/**
 *フォーカス制御
 */
final class FNavi2Closure2 extends FocusTraversalPolicy {
    private final Component[] order;
    final FNavi2 navi;
    /**
     * A fixed-size List view over the same array as order, kept only so that indexOf can find a
     * component's position.
     */
    List list;

    FNavi2Closure2(FNavi2 navi,Component[] order) {
     	this.navi = navi;
	this.order = order;
	this.list = Arrays.asList(order);
    }

    public Component getFirstComponent(Container focusCycleRoot) {
        return order[0];
    }

    public Component getLastComponent(Container focusCycleRoot) {
        return order[order.length-1];
    }

    public Component getComponentAfter(Container focusCycleRoot,
				 Component aComponent) {
	// A component not in the array gives indexOf -1, so the result is index 0. With three
	// components, the one at index 2 gives (2+1)%3 = 0, which wraps to the first.
	int index = (list.indexOf(aComponent) + 1) % order.length;
	return order[index];
    }

    public Component getComponentBefore(Container focusCycleRoot,
				  Component aComponent) {
	// Adding order.length keeps the operand non-negative before the remainder. With three
	// components, index 0 gives (0-1+3)%3 = 2, the last one.
	int index = (list.indexOf(aComponent) - 1 + order.length) % order.length;
	return order[index];
    }

    public Component getDefaultComponent(Container focusCycleRoot) {
        return order[0];
    }
}
