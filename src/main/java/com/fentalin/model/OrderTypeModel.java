package com.fentalin.model;

/**
 * One entry of the order type picker: the name shown and the code sent as OrderTypeCode.
 */
public class OrderTypeModel{

	private String orderTypeName;

	private String orderTypeCode;

	public OrderTypeModel(String orderTypeName, String orderTypeCode){
		this.orderTypeName = orderTypeName;
		this.orderTypeCode = orderTypeCode;
	}

	public String getOrderTypeName(){
		return orderTypeName;
	}

	public String getOrderTypeCode(){
		return orderTypeCode;
	}

}
