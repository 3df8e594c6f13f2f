/*
 * Six raw-resource numbers under type byte 0x07: 0x7f070000 (2131165184) through 0x7f070005
 * (2131165189), each one apart.
 */
package sk.dorvaro.plumberadfree;

public final class R$raw {
    public static final int raw_7f070000 = 2131165184;
    public static final int raw_7f070001 = 2131165185;
    public static final int raw_7f070002 = 2131165186;
    public static final int raw_7f070003 = 2131165187;
    public static final int raw_7f070004 = 2131165188;
    public static final int raw_7f070005 = 2131165189;
}
