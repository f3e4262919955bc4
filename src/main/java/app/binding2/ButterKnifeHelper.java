package app.binding2;

import butterknife.Unbinder;

public final class ButterKnifeHelper {

  // Reads Unbinder.EMPTY when this class is loaded.
  static {
    Unbinder unbinder = Unbinder.EMPTY;
  }

  /**
   * Calling this loads the class and runs the static block; setup does nothing.
   */
  public static void initialize() {
    setup();
  }
  
  public static void setup() {}
}
