/*
 * Stand-in (stubs/): the support toolbar type that AppCompatPreferenceActivity names. The options
 * screen never makes one.
 */
package android.support.v7.widget;

public class Toolbar {
}
