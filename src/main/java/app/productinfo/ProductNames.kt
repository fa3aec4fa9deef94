package app.productinfo

/** The product repository under the name the product mapper uses. */
typealias ProductDataSourceDb = ProductRepository
