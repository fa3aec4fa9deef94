package app.productinfo

/** The product store under the name the product repository uses. */
typealias ProductDataSourceDb = ProductRepository
