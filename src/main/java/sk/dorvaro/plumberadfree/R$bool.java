/*
 * Five int constants, a to e, at 0x7f0c0000 through 0x7f0c0004 in name order.
 */
package sk.dorvaro.plumberadfree;

public final class R$bool {
    public static final int a=0x7f0c0000;
    public static final int b=0x7f0c0001;
    public static final int c=0x7f0c0002;
    public static final int d=0x7f0c0003;
    public static final int e=0x7f0c0004;
}
