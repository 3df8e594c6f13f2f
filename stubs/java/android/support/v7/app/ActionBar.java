/*
 * Stand-in (stubs/): the support action bar type that AppCompatPreferenceActivity names. The options
 * screen runs without a title bar, so no instance is ever made.
 */
package android.support.v7.app;

public abstract class ActionBar {
}
