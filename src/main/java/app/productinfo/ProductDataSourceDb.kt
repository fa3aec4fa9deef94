package app.productinfo

/** The stored products (product_db) under the name the product repository takes them by. */
interface ProductDataSourceDb : ProductRepository
