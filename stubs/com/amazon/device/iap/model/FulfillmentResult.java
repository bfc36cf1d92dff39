// Stand-in for this project, not Amazon's Appstore SDK: the outcome reported by notifyFulfillment.
package com.amazon.device.iap.model;

public enum FulfillmentResult { FULFILLED }
