/*
 * Declares conversion in both directions between two types, each method taking a nullable
 * argument.
 */
package app.exercises2

internal interface DtoMapper<Input, Output> {
    fun mapToDto(entity: Output?) : Input
    fun mapToEntity(dto: Input?) : Output
}
