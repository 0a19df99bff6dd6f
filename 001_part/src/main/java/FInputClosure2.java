/*
 * Focus traversal policy that moves focus through a fixed component array in the order given,
 * wrapping around at both ends.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.Arrays;
import java.util.List;

// 登録順にフォーカスを移動する
final class FInputClosure2 extends FocusTraversalPolicy {
	List list;
    final FInput owner;
    private final Component order[];
    
    /**
     * The array is not copied; list is a view of it, so indexOf finds a component's position.
     */
    FInputClosure2(FInput finput, Component components[]) {
        owner = finput;
        order = components;
        list = Arrays.asList(components);
    }

	public Component getFirstComponent(Container container) {
		return order[0];
	}

	public Component getLastComponent(Container container) {
		return order[order.length - 1];
	}

	/**
	 * A component not in the array gives index -1, so focus moves to the first entry.
	 */
	public Component getComponentAfter(Container container, Component component) {
		int i = list.indexOf(component);
		return order[(i + 1) % order.length];
	}
  
  
	public Component getComponentBefore(Container container, Component component) {
		int i = list.indexOf(component);
		return order[(i - 1 + order.length) % order.length];
	}
  
  
	public Component getDefaultComponent(Container container) {
		return order[0];
	}
}
