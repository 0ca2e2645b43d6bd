/*
 * Jackson mix-in whose NON_NULL rule omits null properties of the class it is registered for.
 */
package com.ch.model.mixin;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class StepInfoMixIn {
}
