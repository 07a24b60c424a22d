package mt.cydalin.baselibrary.dialog;

/**
 * Where a BaseGravityDialog sits on the screen.
 */
public enum DialogGravity {
    Top, Bottom, Center
}
