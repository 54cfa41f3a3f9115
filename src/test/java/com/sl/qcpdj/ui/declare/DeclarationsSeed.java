package com.sl.qcpdj.ui.declare;

import com.sl.qcpdj.standin.StandInServer;

/** Extra records some tests add to the stand-in server's seed. */
final class DeclarationsSeed {
    private DeclarationsSeed() {
    }

    static void secondPending(StandInServer server) {
        DeclareTesting.seed(server, "declarations", "{\"DeclarationID\":7003,\"DeclarationGuid\":\"d-7003\",\"DeclarationCode\":\"SB7003\","
                + "\"IsDeleted\":0,\"CertificateType\":2,\"OwnerName\":\"周货主\",\"AnimalSecondType\":103,\"AnimalTypeName\":\"羊\","
                + "\"AmountWithUnit\":\"8只\",\"LicensePlate\":\"\",\"IsPutEarmark\":false,\"Status\":0,\"IsNoPaper\":0,\"QCAnimalID\":0,"
                + "\"HasWorkRecord\":false,\"AgencyID\":11,\"TimeCreated\":\"" + DeclareTesting.today() + "T12:00:00\"}");
    }
}
