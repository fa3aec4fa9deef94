/*
 * Copies product records between ProductEntity and Product in both directions, passing the same
 * eight fields by position, so both constructor calls must follow their classes' parameter order.
 * Element order is kept, and a null list gives an empty list rather than null.
 */
package app.exercises2

import app.productinfo.Product
import app.productinfo.ProductEntity

internal class ProductMapper :   DtoMapper<List<Product>, List<ProductEntity>> {
    override fun mapToDto(entity: List<ProductEntity>?): List<Product> {

        entity?.let {

            val list = mutableListOf<Product>()

            it.forEach {
                list.add(
                    Product(
                        it.productId,
                        it.duration,
                        it.productUnitType,
                        it.currencyCode,
                        it.totalPrice,
                        it.pricePerUnitType,
                        it.savingTotal,
                        it.show12MothFreeTrial
                    )
                )
            }

            return list
        }
        // Reached only for null input; an empty input list returns the new empty list from the let
        // block instead.
        return emptyList()
    }

    override fun mapToEntity(dto: List<Product>?): List<ProductEntity> {
        dto?.let {

            val list = mutableListOf<ProductEntity>()

            it.forEach {
                list.add(
                    ProductEntity(
                        it.productId,
                        it.duration,
                        it.productUnitType,
                        it.currencyCode,
                        it.totalPrice,
                        it.pricePerUnitType,
                        it.savingTotal,
                        it.show12MothFreeTrial
                    )
                )
            }
            return list
        }
        return emptyList()
    }
}
