/*
 * Predicate over flows; subclasses decide whether a given flow matches.
 */
package app.flow;

import kotlinx.coroutines.flow.Flow;

public abstract class FlowCondition<F> {
    public abstract boolean matches(Flow flow);
}
