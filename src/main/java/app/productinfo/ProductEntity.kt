package app.productinfo

/** The stored product under the name the product mapper uses. */
typealias ProductEntity = ProductInfoEntity
