// Stand-in for Google Analytics ecommerce (not served by any registry here): a product's id, name, price and quantity.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Product {
    private String id;
    private String name;
    private Double price;
    private Integer quantity;

    public Product setId(String id) {
        this.id = id;
        return this;
    }

    public Product setName(String name) {
        this.name = name;
        return this;
    }

    public Product setPrice(double price) {
        this.price = price;
        return this;
    }

    public Product setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    /** Hit parameters for this product, keys starting with the given prefix (e.g. "&pr1"). */
    public Map<String, String> toParams(String prefix) {
        Map<String, String> params = new HashMap<>();
        if (id != null) {
            params.put(prefix + "id", id);
        }
        if (name != null) {
            params.put(prefix + "nm", name);
        }
        if (price != null) {
            params.put(prefix + "pr", Double.toString(price));
        }
        if (quantity != null) {
            params.put(prefix + "qt", Integer.toString(quantity));
        }
        return params;
    }
}
