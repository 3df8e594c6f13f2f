/*
 * A single mipmap resource number, 0x7f030000, equal to 2130903040.
 */
package sk.dorvaro.plumberadfree;

public final class R$mipmap {
    public static final int mipmap_7f030000 = 2130903040;
}
