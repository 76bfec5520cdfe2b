// Replaces the outside B4A runtime's PanelWrapper: a panel, used here through ViewWrapper's members.
package anywheresoftware.b4a.objects;

public class PanelWrapper extends ViewWrapper {
}
