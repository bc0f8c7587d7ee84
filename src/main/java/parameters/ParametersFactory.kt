/*
 * Creates a DefinitionParameters that holds no values.
 */
@file:JvmName("ParametersFactory")

package parameters

fun empty(): DefinitionParameters = DefinitionParameters()
