/*
 * Dagger component with no bindings or modules of its own, depending on ContextComponent.
 */
package com.jaldelin.presentation.component;

import dagger.Component;

@Component(dependencies = ContextComponent.class)
public interface DependentComponent {
}
