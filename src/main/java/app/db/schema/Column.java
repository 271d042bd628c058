/*
 * Runtime retention lets DbObject find the annotation by reflection on public setters, where the
 * name is matched against upper-cased result labels.
 */
package app.db.schema;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the result column that DbObject passes to the annotated setter.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Column {

    String name();
}
