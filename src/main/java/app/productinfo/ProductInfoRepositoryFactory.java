/*
 * Builds a ProductInfoRepository on demand: get() fetches a ProductInfoDao from the stored
 * productInfoDaoProvider and hands it to newInstance, so every call yields a new repository
 * instance.
 */
package app.productinfo;

import km.a_2;

public final class ProductInfoRepositoryFactory
implements a_2 {
    private final a_2<ProductInfoDao> productInfoDaoProvider;

    public ProductInfoRepositoryFactory(a_2<ProductInfoDao> productInfoDaoProvider) {
        this.productInfoDaoProvider = productInfoDaoProvider;
    }

    public static ProductInfoRepositoryFactory create(a_2<ProductInfoDao> productInfoDaoProvider) {
        return new ProductInfoRepositoryFactory(productInfoDaoProvider);
    }

    public static ProductInfoRepository newInstance(ProductInfoDao productInfoDao) {
        return new ProductInfoRepository(productInfoDao);
    }

    @Override
    public ProductInfoRepository get() {
        return ProductInfoRepositoryFactory.newInstance(this.productInfoDaoProvider.get());
    }
}
