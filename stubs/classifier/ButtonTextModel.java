// Stand-in for the button-text click listener of one screen.
package classifier;

public class ButtonTextModel {
  public final String screenName;

  public ButtonTextModel(String screenName) {
    this.screenName = screenName;
  }
}
