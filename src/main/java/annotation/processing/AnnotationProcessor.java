/*
 * Annotation processor whose process step does no work and returns false, so it claims none of the
 * annotations it is offered.
 */
package annotation.processing;

import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;

public final class AnnotationProcessor extends AbstractProcessor {

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment environment) {
        return false;
    }
}
