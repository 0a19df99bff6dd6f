/*
 * Installs a fixed keyboard tab order. Proc_KeyOrder copies the given components and builds a
 * FocusTraversalPolicy that steps through them in array order, wrapping at both ends. It then sets
 * that policy on the focus cycle root of the first component.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.Arrays;

public class CTabOrder {
	/*************************************************************************
	 *	 入力  　　: pOrder      ・・・　正しい順番の表示
	 *　機能概説　: 入力項目のTAB順のポリシーを作成する。
	 */
	public void Proc_KeyOrder(Component[] pOrder) {
		// The private copy keeps later changes to the caller's array from altering the installed
		// order.
		final Component[] order = new Component[pOrder.length];
		System.arraycopy(pOrder, 0, order, 0, pOrder.length);
		FocusTraversalPolicy focusTraversalPolicy = new FocusTraversalPolicy() {
			java.util.List list = Arrays.asList(order);

			public Component getFirstComponent(Container focusCycleRoot) {
				return order[0];
			}

			public Component getLastComponent(Container focusCycleRoot) {
				return order[order.length - 1];
			}

			public Component getComponentAfter(
				Container focusCycleRoot,
				Component aComponent) {
				int index = list.indexOf(aComponent);
				// A component not in the list gives index -1, so order[0] comes next; with 3
				// components, index 2 wraps to (2+1)%3 = 0.
				return order[(index + 1) % order.length];
			}

			public Component getComponentBefore(
				Container focusCycleRoot,
				Component aComponent) {
				int index = list.indexOf(aComponent);
				// Adding length keeps the dividend non-negative: index 0 of 3 gives (0-1+3)%3 = 2.
				return order[(index - 1 + order.length) % order.length];
			}

			public Component getDefaultComponent(Container focusCycleRoot) {
				return order[0];
			}
		};
		// An empty array installs nothing.
		if (order.length > 0) {
			Container root = order[0].getFocusCycleRootAncestor();
			if (root != null) {
				root.setFocusTraversalPolicy(focusTraversalPolicy);
			}
		}
	}

}
