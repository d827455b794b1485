/*
 * Feeds a price-quote screen through separate callbacks: the product list, one product's details,
 * plant sites, the mandi list, and the current quote number as a whole response object. A further
 * callback receives a message string once saving the quote order succeeds. Progress and errors
 * come through BaseView.
 */
package com.fentalin.barmalt.view;

import com.fentalin.model.CurrentQuoteNoResponse;
import com.fentalin.model.mandilist.MandiListDataItem;
import com.fentalin.model.plantsite.PlantSiteDataItem;
import com.fentalin.model.productdetail.ProductData;
import com.fentalin.model.productlist.ProductListDataItem;

import java.util.List;

public interface PriceQuoteView extends BaseView{

    void setProductList(List<ProductListDataItem> productListData);

    void setProductData(ProductData productData);

    void setCurrentQuoteNo(CurrentQuoteNoResponse currentQuoteNo);

    void onSuccessfullySaveQuoteOrder(String responseMessage);

    void setPlantSites(List<PlantSiteDataItem> plantSites);

    void setMandiList(List<MandiListDataItem> mandiList);
}
