/*
 * A focus traversal policy that moves through a fixed component array in array order. It wraps
 * from the last component to the first and from the first back to the last.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.Arrays;
import java.util.List;

final class DialogConnectClosure extends FocusTraversalPolicy {

  private final Component[] order;
  List list;
  final Dialog_connect owner;
  
  DialogConnectClosure(Dialog_connect owner, Component[] components) {
  	this.owner = owner;
      this.order = components;
      // The list view exists only for indexOf lookups into the same components.
      list = Arrays.asList(components);
  }

  public Component getFirstComponent(Container focusCycleRoot) {
      return order[0];
  }

  public Component getLastComponent(Container focusCycleRoot) {
      return order[order.length-1];
  }

  public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
      int index = list.indexOf(aComponent);
      // With three components, after index 2 comes (2+1)%3 = 0. A component not in the array gives
      // index -1, so focus goes to order[0].
      return order[(index + 1) % order.length];
  }

  public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
      int index = list.indexOf(aComponent);
      // Adding order.length keeps the value non-negative: before index 0 of three gives (0-1+3)%3
      // = 2.
      return order[(index - 1 + order.length) % order.length];
  }

  public Component getDefaultComponent(Container focusCycleRoot) {
      return order[0];
  }

}
