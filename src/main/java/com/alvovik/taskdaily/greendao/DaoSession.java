/*
 * Binds the TargetEntity DAO to one database and identity scope. The constructor clones the
 * master's config, so scope state set here stays with this session, and clear() empties it.
 */
package com.alvovik.taskdaily.greendao;

import com.alvovik.taskdaily.greendao.entity.TargetEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAO of each entity, bound to one database and identity scope. Made by
 * DaoMaster.newSession.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig targetEntityDaoConfig;

    private final TargetEntityDao targetEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        targetEntityDaoConfig = daoConfigMap.get(TargetEntityDao.class).clone();
        targetEntityDaoConfig.initIdentityScope(type);

        targetEntityDao = new TargetEntityDao(targetEntityDaoConfig, this);

        // Lets the base session send generic calls for TargetEntity objects to this DAO.
        registerDao(TargetEntity.class, targetEntityDao);
    }

    public void clear() {
        // Later loads then read rows afresh instead of returning instances cached earlier.
        targetEntityDaoConfig.clearIdentityScope();
    }

    public TargetEntityDao getTargetEntityDao() {
        return targetEntityDao;
    }

}
