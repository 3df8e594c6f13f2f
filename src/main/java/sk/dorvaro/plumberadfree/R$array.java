/*
 * Four int constants from 0x7f090000 to 0x7f090003; c, b and a hold the first three in reverse
 * name order.
 */
package sk.dorvaro.plumberadfree;

public final class R$array {
    public static final int a=0x7f090002;
    public static final int b=0x7f090001;
    public static final int c=0x7f090000;
    public static final int d=0x7f090003;
}
