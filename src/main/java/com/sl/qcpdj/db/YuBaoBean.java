/*
 * Defines a database record that links one BaseInfoBean and one PhotoInfoBean by their ids and
 * carries signature photo paths, coordinates, region fields and an expiry string, all held as
 * strings. The related objects are fetched lazily through greenDAO: each getter compares the
 * stored id with the id it last loaded and reloads from the session's DAO when they differ. The
 * delete, refresh and update methods, and both relation getters when a reload is needed, require
 * that __setDaoSession has first attached the entity to a session; otherwise they throw
 * DaoException.
 */
package com.sl.qcpdj.db;

import com.sl.qcpdj.db.greendao.BaseInfoBeanDao;
import com.sl.qcpdj.db.greendao.DaoSession;
import com.sl.qcpdj.db.greendao.PhotoInfoBeanDao;
import com.sl.qcpdj.db.greendao.YuBaoBeanDao;

import org.greenrobot.greendao.DaoException;

/**
 * Each relation is held twice, as a foreign-key id that is persisted and as a cached object that
 * is only kept in memory.
 */
public class YuBaoBean {
    //数据库id
    private Long id;
    //基础信息id
    private Long baseBeanId;
    /**
     * Cached related object; it can be out of date with baseBeanId until getBaseBean compares the
     * two keys.
     */
    private BaseInfoBean baseBean;
    //照片资料id
    private Long photoBeanId;
    private PhotoInfoBean photoBean;
    //电子签名农户照片地址
    private String SignFarmPhtoto;
    //电子签名承保照片地址
    private String SignInsPhoto;
    //经度
    private String SignLongitude;
    //纬度
    private String SignLatitude;
    //区域编号
    private String RegionCode;
    //机构类型
    private String OuType;
    //上级行政区划编号
    private String ParentId;
    //层次路径编码
    private String RegionId;
    //行政区划级别
    private String RrgionType;
    //证件失效期
    private String ZJExpiry;

    /**
     * Takes only the related ids, not the related objects, so both cached objects and their
     * resolved keys start null and the first getter call loads from the DAO.
     */
    public YuBaoBean(Long id, Long baseBeanId, Long PhotoBeanId, String SignFarmPhtoto,
            String SignInsPhoto, String SignLongitude, String SignLatitude,
            String RegionCode, String OuType, String ParentId, String RegionId,
            String RrgionType, String ZJExpiry) {
        this.id = id;
        this.baseBeanId = baseBeanId;
        this.photoBeanId = PhotoBeanId;
        this.SignFarmPhtoto = SignFarmPhtoto;
        this.SignInsPhoto = SignInsPhoto;
        this.SignLongitude = SignLongitude;
        this.SignLatitude = SignLatitude;
        this.RegionCode = RegionCode;
        this.OuType = OuType;
        this.ParentId = ParentId;
        this.RegionId = RegionId;
        this.RrgionType = RrgionType;
        this.ZJExpiry = ZJExpiry;
    }

    public YuBaoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBaseBeanId() {
        return this.baseBeanId;
    }

    /**
     * Changes only the key and leaves the cached baseBean alone; the next getBaseBean call sees
     * the key mismatch and reloads.
     */
    public void setBaseBeanId(Long baseBeanId) {
        this.baseBeanId = baseBeanId;
    }

    public Long getPhotoBeanId() {
        return this.photoBeanId;
    }

    /**
     * Like setBaseBeanId, this leaves photoBean cached until getPhotoBean notices the new key.
     */
    public void setPhotoBeanId(Long PhotoBeanId) {
        this.photoBeanId = PhotoBeanId;
    }

    public String getSignFarmPhtoto() {
        return this.SignFarmPhtoto;
    }

    public void setSignFarmPhtoto(String SignFarmPhtoto) {
        this.SignFarmPhtoto = SignFarmPhtoto;
    }

    public String getSignInsPhoto() {
        return this.SignInsPhoto;
    }

    public void setSignInsPhoto(String SignInsPhoto) {
        this.SignInsPhoto = SignInsPhoto;
    }

    public String getSignLongitude() {
        return this.SignLongitude;
    }

    public void setSignLongitude(String SignLongitude) {
        this.SignLongitude = SignLongitude;
    }

    public String getSignLatitude() {
        return this.SignLatitude;
    }

    public void setSignLatitude(String SignLatitude) {
        this.SignLatitude = SignLatitude;
    }

    public String getRegionCode() {
        return this.RegionCode;
    }

    public void setRegionCode(String RegionCode) {
        this.RegionCode = RegionCode;
    }

    public String getOuType() {
        return this.OuType;
    }

    public void setOuType(String OuType) {
        this.OuType = OuType;
    }

    public String getParentId() {
        return this.ParentId;
    }

    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }

    public String getRegionId() {
        return this.RegionId;
    }

    public void setRegionId(String RegionId) {
        this.RegionId = RegionId;
    }

    public String getRrgionType() {
        return this.RrgionType;
    }

    public void setRrgionType(String RrgionType) {
        this.RrgionType = RrgionType;
    }

    public String getZJExpiry() {
        return this.ZJExpiry;
    }

    public void setZJExpiry(String ZJExpiry) {
        this.ZJExpiry = ZJExpiry;
    }

    /**
     * Key that the cached baseBean was loaded for; transient, so Java serialization leaves it out.
     */
    private transient Long baseBean__resolvedKey;

    /** To-one relationship, resolved on first access. */
    public BaseInfoBean getBaseBean() {
        Long __key = this.baseBeanId;
        // Example: baseBeanId 5 and resolved key 5 returns the cache; after setBaseBeanId(7) the
        // keys differ and 7 is loaded. A null baseBeanId leaves the resolved key null, so every
        // call goes to the DAO again.
        if (baseBean__resolvedKey == null || !baseBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BaseInfoBeanDao targetDao = daoSession.getBaseInfoBeanDao();
            // The load runs outside the lock, and only the two assignments are locked, so the
            // object and its resolved key always change together.
            BaseInfoBean baseBeanNew = targetDao.load(__key);
            synchronized (this) {
                baseBean = baseBeanNew;
                baseBean__resolvedKey = __key;
            }
        }
        return baseBean;
    }

    /** Sets the related base info and its id. */
    public void setBaseBean(BaseInfoBean baseBean) {
        synchronized (this) {
            this.baseBean = baseBean;
            // Keeps the persisted id in step with the object; passing null clears the id too.
            baseBeanId = baseBean == null ? null : baseBean.getId();
            // Recording the key here makes the next getBaseBean return this object without a
            // database load.
            baseBean__resolvedKey = baseBeanId;
        }
    }

    private transient Long photoBean__resolvedKey;

    /** To-one relationship, resolved on first access. */
    public PhotoInfoBean getPhotoBean() {
        Long __key = this.photoBeanId;
        // Same cache check as getBaseBean, using the photo key and its own resolved key.
        if (photoBean__resolvedKey == null
                || !photoBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PhotoInfoBeanDao targetDao = daoSession.getPhotoInfoBeanDao();
            PhotoInfoBean photoBeanNew = targetDao.load(__key);
            synchronized (this) {
                photoBean = photoBeanNew;
                photoBean__resolvedKey = __key;
            }
        }
        return photoBean;
    }

    /** Sets the related photo info and its id. */
    public void setPhotoBean(PhotoInfoBean photoBean) {
        synchronized (this) {
            this.photoBean = photoBean;
            // A null photoBean clears photoBeanId, so the link is removed the next time the entity
            // is written.
            photoBeanId = photoBean == null ? null : photoBean.getId();
            photoBean__resolvedKey = photoBeanId;
        }
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient YuBaoBeanDao myDao;

    /** Deletes this entity through its DAO; it must be attached to a session. */
    public void delete() {
        // myDao is set only by __setDaoSession, so an entity that was built with new and never
        // attached fails here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Reloads this entity through its DAO; it must be attached to a session. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Updates this entity through its DAO; it must be attached to a session. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Both fields come from one session; passing null detaches the entity for relation loading
        // and for delete, refresh and update.
        myDao = daoSession != null ? daoSession.getYuBaoBeanDao() : null;
    }

    @Override
    public String toString() {
        // Prints the cached related objects as they are and never loads them, so they show null
        // until a getter or setter has filled them.
        return "YuBaoBean{" +
                "id=" + id +
                ", baseBeanId=" + baseBeanId +
                ", baseBean=" + baseBean +
                ", photoBeanId=" + photoBeanId +
                ", photoBean=" + photoBean +
                ", SignFarmPhtoto='" + SignFarmPhtoto + '\'' +
                ", SignInsPhoto='" + SignInsPhoto + '\'' +
                ", SignLongitude='" + SignLongitude + '\'' +
                ", SignLatitude='" + SignLatitude + '\'' +
                ", RegionCode='" + RegionCode + '\'' +
                ", OuType='" + OuType + '\'' +
                ", ParentId='" + ParentId + '\'' +
                ", RegionId='" + RegionId + '\'' +
                ", RrgionType='" + RrgionType + '\'' +
                ", ZJExpiry='" + ZJExpiry + '\'' +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                ", baseBean__resolvedKey=" + baseBean__resolvedKey +
                ", photoBean__resolvedKey=" + photoBean__resolvedKey +
                '}';
    }
}
