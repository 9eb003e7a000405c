package unnamed;

import com.google.common.base.Function;

/** Maps one value to another; a Guava Function, so futures can be transformed with it. */
public interface MappingFunction extends Function<Object, Object> {
    @Override
    Object apply(Object input);
}
