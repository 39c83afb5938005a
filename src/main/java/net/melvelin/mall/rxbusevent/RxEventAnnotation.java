/*
 * Marks a listener method and is kept at runtime so RxBus can find it by reflection when
 * dispatching events.
 */
package net.melvelin.mall.rxbusevent;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Documented
public @interface RxEventAnnotation {
}
