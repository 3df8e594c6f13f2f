/*
 * Five integer-resource numbers under type byte 0x0d, 0x7f0d0000 (2131558400) through 0x7f0d0004,
 * declared out of numeric order.
 */
package sk.dorvaro.plumberadfree;

public final class R$integer {
    public static final int integer_7f0d0001 = 2131558401;
    public static final int integer_7f0d0002 = 2131558402;
    public static final int integer_7f0d0003 = 2131558403;
    public static final int integer_7f0d0000 = 2131558400;
    public static final int integer_7f0d0004 = 2131558404;
}
