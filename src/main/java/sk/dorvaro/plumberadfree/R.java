package sk.dorvaro.plumberadfree;

public final class R {
}
