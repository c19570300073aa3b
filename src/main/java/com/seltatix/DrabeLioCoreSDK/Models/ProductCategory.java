/*
 * Holds a product category: its id, name, image locations, products and key/value metadata.
 * getParsedProductCategories groups a list of categories by getGroupName for ordered display. The
 * metadata list drives the isDonation and isHidden checks. @Parcel pairs the class with
 * ProductCategory$$Parcelable, which copies these fields into and out of an Android Parcel.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import com.seltatix.DrabeLioCoreSDK.Utils.CalorieFormatter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.location2.ProductItem;

import org.parceler.Parcel;

@Parcel

public class ProductCategory {
    private long productCategoryId;
    private String imageBaseUrl;
    private String imageUrl;
    public String description;
    public String slug;
    public List<Product> products;
    public Map<String, String> imagesHash;
    private String name;
    public List<ProductMetaData> metaDataList;

    public ProductCategory(){}

    public ProductCategory(long productCategoryId, String name, String description,  List<Product> products) {
        super();
        this.productCategoryId = productCategoryId;
        this.name = name;
        this.description = description;
        this.products = products;
    }

    /**
     * Groups categories by getGroupName, keeping groups in first-seen order and each group's
     * categories in input order. The one exception is the empty group name, which is moved to the
     * front. For example, categories grouping to A, empty, B, A give the keys empty, A, B, with A
     * holding two categories.
     */
    public static LinkedHashMap<String, List<ProductCategory>> getParsedProductCategories(List<ProductCategory> productCategoryList) throws CloneNotSupportedException {


        LinkedHashMap<String, List<ProductCategory>> productCategoryLinkedHashMap = new LinkedHashMap<>();

        for (ProductCategory productCategory : productCategoryList) {
            String category = productCategory.getGroupName();
            if (productCategoryLinkedHashMap.containsKey(category)) {
                List<ProductCategory> list = productCategoryLinkedHashMap.get(category);
                list.add(productCategory);
            } else {
                List<ProductCategory> list = new ArrayList<>();
                list.add(productCategory);
                if (category.isEmpty()) {
                    // LinkedHashMap has no insert-at-front. So the existing entries are copied
                    // out, the map is cleared, the empty group is put first, and the copy is
                    // appended after it in its old order.
                    LinkedHashMap<String, List<ProductCategory>> categoryTypeLinkedHashMapClone = (LinkedHashMap<String, List<ProductCategory>>) productCategoryLinkedHashMap.clone();
                    productCategoryLinkedHashMap.clear();
                    productCategoryLinkedHashMap.put(category, list);
                    productCategoryLinkedHashMap.putAll(categoryTypeLinkedHashMapClone);
                } else {
                    productCategoryLinkedHashMap.put(category, list);
                }
            }
        }
        return productCategoryLinkedHashMap;
    }

    public long getProductCategoryId() {
        return productCategoryId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }

    public String getDescription() {
        return description;
    }

    public List<ProductMetaData> getMetaDataList(){
        return metaDataList;
    }

    public void setImageBaseUrl(String baseUrl) {
        this.imageBaseUrl = baseUrl;
    }

    /**
     * Returns CalorieFormatter's form of the stored name, not the raw value. The parcel wrapper
     * reads the raw field directly.
     */
    public String getName() {
        return CalorieFormatter.displayName(name);
    }

    public String getGroupName() {
        return CalorieFormatter.groupName(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductCategoryId(long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    /**
     * Two categories are equal when their ids match, whatever their names or products.
     */
    public boolean equals(Object o) {
        if (o instanceof ProductCategory) {
            ProductCategory pc = (ProductCategory) o;
            return this.productCategoryId == (pc.getProductCategoryId());
        }
        return false;
    }

    //Helper Functions
    public List<ProductItem> getCategoryProducts(){
        // Casts through a raw List, so the same list object is returned with no check on its
        // elements.
        return (List<ProductItem>) (List) this.products;
    }


    /**
     * Prefixes every value of the given map with baseURL and stores it in this.imagesHash, which
     * must already be non-null. imageUrl is set from the first key visited, and only if it is null
     * or empty. For example, base b and first value x.png give b + x.png.
     */
    public void copyImagesHashWithBaseURL(String baseURL, Map<String, String> imagesHash){
        for (String key : imagesHash.keySet()) {
            if (this.imageUrl == null || this.imageUrl.isEmpty()) {
                this.imageUrl = baseURL + imagesHash.get(key) ;
            }

            this.imagesHash.put(key, baseURL + imagesHash.get(key));
        }
    }
    /**
     * True as soon as one metadata entry has the key type and the value donations, matched exactly
     * and case-sensitively. A null or empty list gives false.
     */
    public boolean isDonation(){
        if(this.metaDataList != null && this.metaDataList.size() > 0) {
            for (ProductMetaData metaData : this.metaDataList) {
                if("type".equals(metaData.getKey())  && "donations".equals(metaData.getValue())) {
                      return true;
                }

            }
        }
        return false;
    }

    /**
     * Same scan as isDonation, matching the key display with the value hidden.
     */
    public boolean isHidden(){
        if(this.metaDataList != null && this.metaDataList.size() > 0) {
            for (ProductMetaData metaData : this.metaDataList) {
                if("display".equals(metaData.getKey())  && "hidden".equals(metaData.getValue())) {
                    return true;
                }

            }
        }
        return false;
    }
}
