// Stand-in for this project, not Amazon's Appstore SDK: the kind of a product.
package com.amazon.device.iap.model;

public enum ProductType { CONSUMABLE, ENTITLED, SUBSCRIPTION }
