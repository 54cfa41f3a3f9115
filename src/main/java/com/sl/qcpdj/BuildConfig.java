package com.sl.qcpdj;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sl.qcpdj";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pre";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.7";
  public static final String BASE_CAR_URL = "http://203.0.113.1:7001/api/";
  public static final String BASE_CHECK_VERSION = "http://203.0.113.1:8066/HBDownload/QCP_Vet/UpdateCheck.xml";
  public static final String BASE_FOR_PDF = "http://203.0.113.1:8066/";
  public static final String BASE_URL = "http://203.0.113.1:7102/api/";
  public static final String LOOK_ANIA = "http://203.0.113.1:7104/H5/AnimalAEnterDetail?QCEnterID=";
  public static final String LOOK_ANIB = "http://203.0.113.1:7104/H5/AnimalBDetail?QCAnimalID=";
  public static final String LOOK_CAR = "http://203.0.113.1:7002/APPVehicle/VehicleInfo?RequestData=";
  public static final String LOOK_FYJJR = "http://203.0.113.1:7003/ObjectH5/ObjTraffickingBrokerDetail?ObjID=";
  public static final String LOOK_PREFIX = "http://203.0.113.1:7104/Declaration/DeclarationH5Detail?DeclarationID=";
  public static final String LOOK_PREFIX_AGAIN_A = "http://203.0.113.1:7104/H5/AnimalADetail?QCAnimalID=";
  public static final String LOOK_PREFIX_AGAIN_B = "http://203.0.113.1:7104/H5/AnimalBDetail?QCAnimalID=";
  public static final String LOOK_PROA = "http://203.0.113.1:7104/H5/ProductAEnterDetail?QCEnterID=";
  public static final String LOOK_PROB = "http://203.0.113.1:7104/H5/ProductBDetail?QCProductID=";
  public static final String LOOK_PRODUCT = "http://203.0.113.1:7104/H5/DeclarationProductH5Detail?DeclarationID=";
  public static final String LOOK_PRODUCT_AGAIN_A = "http://203.0.113.1:7104/H5/ProductADetail?QCProductID=";
  public static final String LOOK_PRODUCT_AGAIN_B = "http://203.0.113.1:7104/H5/ProductBDetail?QCProductID=";
  public static final String LOOK_YZH = "http://203.0.113.1:7003/ObjectH5/ObjFarmerDetail?ObjID=";
}
