package app.productinfo

/** The product classes under the names the product mapper and repository use. */
typealias Product = ProductInfoDTO
typealias ProductEntity = ProductInfoEntity
typealias ProductDataSourceDb = ProductRepository
