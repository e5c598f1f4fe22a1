package com.melsavia.blemidautumn.bluetooth.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class C110Cmd {
    private static Descriptors.Descriptor internal_static_C110BodyData_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_C110BodyData_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_C110Command_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_C110Command_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_C110Data_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_C110Data_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_C110Response_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_C110Response_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] strArr = new String[3];
        strArr[0] = "\n\u000ec110_cmd.proto\"\u0089\u0001\n\fC110BodyData\u0012\u000b\n\u0003BMI\u0018\u0001 \u0002(\u0002\u0012\u000b\n\u0003BMR\u0018\u0002 \u0002(\u0002\u0012\u000f\n\u0007BodyFat\u0018\u0003 \u0002(\u0002\u0012\u0018\n\u0010VisceralFatLevel\u0018\u0004 \u0002(\u0002\u0012\u0012\n\nMuscleMass\u0018\u0005 \u0002(\u0002\u0012\u0010\n\bBoneMass\u0018\u0006 \u0002(\u0002\u0012\u000e\n\u0006Weight\u0018\u0007 \u0002(\u0002\"l\n\bC110Data\u0012 \n\tbody_data\u0018\u0001 \u0001(\u000b2\r.C110BodyData\u0012\u001b\n\taqi_value\u0018\u0002 \u0001(\u000e2\b.C110AQI\u0012!\n\bsymptoms\u0018\u0003 \u0003(\u000e2\u000f.C110EcgSymptom\"I\n\u000bC110Command\u0012!\n\toperation\u0018\u0001 \u0002(\u000e2\u000e.C110Operation\u0012\u0017\n\u0004data\u0018\u0002 \u0001(\u000b2\t.C110Data\"e\n\fC110Response\u0012!\n\toperation\u0018\u0001 \u0002(\u000e2\u000e.C110Operation\u0012\r\n\u0003ret\u0018";
        strArr[1] = "\u0002 \u0001(\bH\0\u0012\u0019\n\u0004data\u0018\u0003 \u0001(\u000b2\t.C110DataH\0B\b\n\u0006params*$\n\rC110Operation\u0012\b\n\u0004READ\u0010\0\u0012\t\n\u0005WRITE\u0010\u0001*3\n\u0007C110AQI\u0012\b\n\u0004GOOD\u0010\0\u0012\n\n\u0006NORMAL\u0010\u0001\u0012\u0007\n\u0003BAD\u0010\u0002\u0012\t\n\u0005WORST\u0010\u0003*\u00ae\u0002\n\u000eC110EcgSymptom\u0012\u0010\n\fSinus_rhythm\u0010\0\u0012\u0013\n\u000fSinus_arhythmia\u0010\u0001\u0012\u0015\n\u0011Sinus_tachycardia\u0010\u0002\u0012\u0015\n\u0011Sinus_bradycardia\u0010\u0003\u0012\u0017\n\u0013Atrial_fibrillation\u0010\u0004\u0012\u0012\n\u000eAtrial_flutter\u0010\u0005\u0012\u001a\n\u0016Atrial_premature_beats\u0010\u0006\u0012\u001f\n\u001bVentricular_premature_beats\u0010\u0007\u0012 \n\u001cLeft_ventricular_hypertrophy\u0010\b\u0012\u001d\n\u0019Right_bundle_bran";
        strArr[2] = "ch_block\u0010\t\u0012\u001c\n\u0018Left_bundle_branch_block\u0010\n";
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new Descriptors.FileDescriptor[0], new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                C110Cmd.descriptor = root;
                return null;
            }
        });
        Descriptors.Descriptor descriptor2 = getDescriptor().getMessageTypes().get(0);
        internal_static_C110BodyData_descriptor = descriptor2;
        internal_static_C110BodyData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[]{"BMI", "BMR", "BodyFat", "VisceralFatLevel", "MuscleMass", "BoneMass", "Weight"});
        Descriptors.Descriptor descriptor3 = getDescriptor().getMessageTypes().get(1);
        internal_static_C110Data_descriptor = descriptor3;
        internal_static_C110Data_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor3, new String[]{"BodyData", "AqiValue", "Symptoms"});
        Descriptors.Descriptor descriptor4 = getDescriptor().getMessageTypes().get(2);
        internal_static_C110Command_descriptor = descriptor4;
        internal_static_C110Command_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor4, new String[]{"Operation", "Data"});
        Descriptors.Descriptor descriptor5 = getDescriptor().getMessageTypes().get(3);
        internal_static_C110Response_descriptor = descriptor5;
        internal_static_C110Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor5, new String[]{"Operation", "Ret", "Data", "Params"});
    }

    private C110Cmd() {
    }

    public enum C110Operation implements ProtocolMessageEnum {
        READ(0),
        WRITE(1);
        
        public static final int READ_VALUE = 0;
        public static final int WRITE_VALUE = 1;
        private static final Internal.EnumLiteMap<C110Operation> internalValueMap = new Internal.EnumLiteMap<C110Operation>() {
            @Override
            public C110Operation findValueByNumber(int number) {
                return C110Operation.forNumber(number);
            }
        };
        private static final C110Operation[] VALUES = values();
        private final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static C110Operation valueOf(int value2) {
            return forNumber(value2);
        }

        public static C110Operation forNumber(int value2) {
            if (value2 == 0) {
                return READ;
            }
            if (value2 != 1) {
                return null;
            }
            return WRITE;
        }

        public static Internal.EnumLiteMap<C110Operation> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return C110Cmd.getDescriptor().getEnumTypes().get(0);
        }

        public static C110Operation valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                return VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        private C110Operation(int value2) {
            this.value = value2;
        }
    }

    public enum C110AQI implements ProtocolMessageEnum {
        GOOD(0),
        NORMAL(1),
        BAD(2),
        WORST(3);
        
        public static final int BAD_VALUE = 2;
        public static final int GOOD_VALUE = 0;
        public static final int NORMAL_VALUE = 1;
        public static final int WORST_VALUE = 3;
        private static final Internal.EnumLiteMap<C110AQI> internalValueMap = new Internal.EnumLiteMap<C110AQI>() {
            @Override
            public C110AQI findValueByNumber(int number) {
                return C110AQI.forNumber(number);
            }
        };
        private static final C110AQI[] VALUES = values();
        private final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static C110AQI valueOf(int value2) {
            return forNumber(value2);
        }

        public static C110AQI forNumber(int value2) {
            if (value2 == 0) {
                return GOOD;
            }
            if (value2 == 1) {
                return NORMAL;
            }
            if (value2 == 2) {
                return BAD;
            }
            if (value2 != 3) {
                return null;
            }
            return WORST;
        }

        public static Internal.EnumLiteMap<C110AQI> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return C110Cmd.getDescriptor().getEnumTypes().get(1);
        }

        public static C110AQI valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                return VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        private C110AQI(int value2) {
            this.value = value2;
        }
    }

    public enum C110EcgSymptom implements ProtocolMessageEnum {
        Sinus_rhythm(0),
        Sinus_arhythmia(1),
        Sinus_tachycardia(2),
        Sinus_bradycardia(3),
        Atrial_fibrillation(4),
        Atrial_flutter(5),
        Atrial_premature_beats(6),
        Ventricular_premature_beats(7),
        Left_ventricular_hypertrophy(8),
        Right_bundle_branch_block(9),
        Left_bundle_branch_block(10);
        
        public static final int Atrial_fibrillation_VALUE = 4;
        public static final int Atrial_flutter_VALUE = 5;
        public static final int Atrial_premature_beats_VALUE = 6;
        public static final int Left_bundle_branch_block_VALUE = 10;
        public static final int Left_ventricular_hypertrophy_VALUE = 8;
        public static final int Right_bundle_branch_block_VALUE = 9;
        public static final int Sinus_arhythmia_VALUE = 1;
        public static final int Sinus_bradycardia_VALUE = 3;
        public static final int Sinus_rhythm_VALUE = 0;
        public static final int Sinus_tachycardia_VALUE = 2;
        public static final int Ventricular_premature_beats_VALUE = 7;
        private static final Internal.EnumLiteMap<C110EcgSymptom> internalValueMap = new Internal.EnumLiteMap<C110EcgSymptom>() {
            @Override
            public C110EcgSymptom findValueByNumber(int number) {
                return C110EcgSymptom.forNumber(number);
            }
        };
        private static final C110EcgSymptom[] VALUES = values();
        private final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static C110EcgSymptom valueOf(int value2) {
            return forNumber(value2);
        }

        public static C110EcgSymptom forNumber(int value2) {
            switch (value2) {
                case 0:
                    return Sinus_rhythm;
                case 1:
                    return Sinus_arhythmia;
                case 2:
                    return Sinus_tachycardia;
                case 3:
                    return Sinus_bradycardia;
                case 4:
                    return Atrial_fibrillation;
                case 5:
                    return Atrial_flutter;
                case 6:
                    return Atrial_premature_beats;
                case 7:
                    return Ventricular_premature_beats;
                case 8:
                    return Left_ventricular_hypertrophy;
                case 9:
                    return Right_bundle_branch_block;
                case 10:
                    return Left_bundle_branch_block;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<C110EcgSymptom> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return C110Cmd.getDescriptor().getEnumTypes().get(2);
        }

        public static C110EcgSymptom valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                return VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        private C110EcgSymptom(int value2) {
            this.value = value2;
        }
    }

    public interface C110BodyDataOrBuilder extends MessageOrBuilder {
        float getBMI();

        float getBMR();

        float getBodyFat();

        float getBoneMass();

        float getMuscleMass();

        float getVisceralFatLevel();

        float getWeight();

        boolean hasBMI();

        boolean hasBMR();

        boolean hasBodyFat();

        boolean hasBoneMass();

        boolean hasMuscleMass();

        boolean hasVisceralFatLevel();

        boolean hasWeight();
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class C110BodyData extends GeneratedMessageV3 implements C110BodyDataOrBuilder {
        public static final int BMI_FIELD_NUMBER = 1;
        public static final int BMR_FIELD_NUMBER = 2;
        public static final int BODYFAT_FIELD_NUMBER = 3;
        public static final int BONEMASS_FIELD_NUMBER = 6;
        public static final int MUSCLEMASS_FIELD_NUMBER = 5;
        public static final int VISCERALFATLEVEL_FIELD_NUMBER = 4;
        public static final int WEIGHT_FIELD_NUMBER = 7;
        private static final C110BodyData DEFAULT_INSTANCE = new C110BodyData();
        @Deprecated
        public static final Parser<C110BodyData> PARSER = new AbstractParser<C110BodyData>() {
            @Override
            public C110BodyData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new C110BodyData(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private float bMI_;
        private float bMR_;
        private int bitField0_;
        private float bodyFat_;
        private float boneMass_;
        private byte memoizedIsInitialized;
        private float muscleMass_;
        private float visceralFatLevel_;
        private float weight_;

        private C110BodyData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private C110BodyData() {
            this.memoizedIsInitialized = (byte) -1;
            this.bMI_ = 0.0f;
            this.bMR_ = 0.0f;
            this.bodyFat_ = 0.0f;
            this.visceralFatLevel_ = 0.0f;
            this.muscleMass_ = 0.0f;
            this.boneMass_ = 0.0f;
            this.weight_ = 0.0f;
        }

        private C110BodyData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 13) {
                            this.bitField0_ |= 1;
                            this.bMI_ = input.readFloat();
                        } else if (tag == 21) {
                            this.bitField0_ |= 2;
                            this.bMR_ = input.readFloat();
                        } else if (tag == 29) {
                            this.bitField0_ |= 4;
                            this.bodyFat_ = input.readFloat();
                        } else if (tag == 37) {
                            this.bitField0_ |= 8;
                            this.visceralFatLevel_ = input.readFloat();
                        } else if (tag == 45) {
                            this.bitField0_ |= 16;
                            this.muscleMass_ = input.readFloat();
                        } else if (tag == 53) {
                            this.bitField0_ |= 32;
                            this.boneMass_ = input.readFloat();
                        } else if (tag == 61) {
                            this.bitField0_ |= 64;
                            this.weight_ = input.readFloat();
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return C110Cmd.internal_static_C110BodyData_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return C110Cmd.internal_static_C110BodyData_fieldAccessorTable.ensureFieldAccessorsInitialized(C110BodyData.class, Builder.class);
        }

        @Override
        public boolean hasBMI() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public float getBMI() {
            return this.bMI_;
        }

        @Override
        public boolean hasBMR() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public float getBMR() {
            return this.bMR_;
        }

        @Override
        public boolean hasBodyFat() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public float getBodyFat() {
            return this.bodyFat_;
        }

        @Override
        public boolean hasVisceralFatLevel() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public float getVisceralFatLevel() {
            return this.visceralFatLevel_;
        }

        @Override
        public boolean hasMuscleMass() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public float getMuscleMass() {
            return this.muscleMass_;
        }

        @Override
        public boolean hasBoneMass() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override
        public float getBoneMass() {
            return this.boneMass_;
        }

        @Override
        public boolean hasWeight() {
            return (this.bitField0_ & 64) == 64;
        }

        @Override
        public float getWeight() {
            return this.weight_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasBMI()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasBMR()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasBodyFat()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasVisceralFatLevel()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasMuscleMass()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasBoneMass()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasWeight()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeFloat(1, this.bMI_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeFloat(2, this.bMR_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeFloat(3, this.bodyFat_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeFloat(4, this.visceralFatLevel_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeFloat(5, this.muscleMass_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeFloat(6, this.boneMass_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeFloat(7, this.weight_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeFloatSize(1, this.bMI_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeFloatSize(2, this.bMR_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeFloatSize(3, this.bodyFat_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeFloatSize(4, this.visceralFatLevel_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += CodedOutputStream.computeFloatSize(5, this.muscleMass_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size2 += CodedOutputStream.computeFloatSize(6, this.boneMass_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size2 += CodedOutputStream.computeFloatSize(7, this.weight_);
            }
            this.memoizedSize = size2 + this.unknownFields.getSerializedSize();
            return this.memoizedSize;
        }

        @Override
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof C110BodyData)) {
                return super.equals(obj);
            }
            C110BodyData other = (C110BodyData) obj;
            boolean result = hasBMI() == other.hasBMI();
            if (hasBMI()) {
                result = result && Float.floatToIntBits(getBMI()) == Float.floatToIntBits(other.getBMI());
            }
            boolean result2 = result && hasBMR() == other.hasBMR();
            if (hasBMR()) {
                result2 = result2 && Float.floatToIntBits(getBMR()) == Float.floatToIntBits(other.getBMR());
            }
            boolean result3 = result2 && hasBodyFat() == other.hasBodyFat();
            if (hasBodyFat()) {
                result3 = result3 && Float.floatToIntBits(getBodyFat()) == Float.floatToIntBits(other.getBodyFat());
            }
            boolean result4 = result3 && hasVisceralFatLevel() == other.hasVisceralFatLevel();
            if (hasVisceralFatLevel()) {
                result4 = result4 && Float.floatToIntBits(getVisceralFatLevel()) == Float.floatToIntBits(other.getVisceralFatLevel());
            }
            boolean result5 = result4 && hasMuscleMass() == other.hasMuscleMass();
            if (hasMuscleMass()) {
                result5 = result5 && Float.floatToIntBits(getMuscleMass()) == Float.floatToIntBits(other.getMuscleMass());
            }
            boolean result6 = result5 && hasBoneMass() == other.hasBoneMass();
            if (hasBoneMass()) {
                result6 = result6 && Float.floatToIntBits(getBoneMass()) == Float.floatToIntBits(other.getBoneMass());
            }
            boolean result7 = result6 && hasWeight() == other.hasWeight();
            if (hasWeight()) {
                if (!result7 || Float.floatToIntBits(getWeight()) != Float.floatToIntBits(other.getWeight())) {
                    z = false;
                }
                result7 = z;
            }
            if (!result7 || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptorForType().hashCode();
            if (hasBMI()) {
                hash = (((hash * 37) + 1) * 53) + Float.floatToIntBits(getBMI());
            }
            if (hasBMR()) {
                hash = (((hash * 37) + 2) * 53) + Float.floatToIntBits(getBMR());
            }
            if (hasBodyFat()) {
                hash = (((hash * 37) + 3) * 53) + Float.floatToIntBits(getBodyFat());
            }
            if (hasVisceralFatLevel()) {
                hash = (((hash * 37) + 4) * 53) + Float.floatToIntBits(getVisceralFatLevel());
            }
            if (hasMuscleMass()) {
                hash = (((hash * 37) + 5) * 53) + Float.floatToIntBits(getMuscleMass());
            }
            if (hasBoneMass()) {
                hash = (((hash * 37) + 6) * 53) + Float.floatToIntBits(getBoneMass());
            }
            if (hasWeight()) {
                hash = (((hash * 37) + 7) * 53) + Float.floatToIntBits(getWeight());
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static C110BodyData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static C110BodyData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static C110BodyData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static C110BodyData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static C110BodyData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static C110BodyData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static C110BodyData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static C110BodyData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static C110BodyData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static C110BodyData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(C110BodyData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static C110BodyData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<C110BodyData> parser() {
            return PARSER;
        }

        @Override
        public Parser<C110BodyData> getParserForType() {
            return PARSER;
        }

        @Override
        public C110BodyData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements C110BodyDataOrBuilder {
            private float bMI_;
            private float bMR_;
            private int bitField0_;
            private float bodyFat_;
            private float boneMass_;
            private float muscleMass_;
            private float visceralFatLevel_;
            private float weight_;

            public static final Descriptors.Descriptor getDescriptor() {
                return C110Cmd.internal_static_C110BodyData_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return C110Cmd.internal_static_C110BodyData_fieldAccessorTable.ensureFieldAccessorsInitialized(C110BodyData.class, Builder.class);
            }

            private Builder() {
                this.bMI_ = 0.0f;
                this.bMR_ = 0.0f;
                this.bodyFat_ = 0.0f;
                this.visceralFatLevel_ = 0.0f;
                this.muscleMass_ = 0.0f;
                this.boneMass_ = 0.0f;
                this.weight_ = 0.0f;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.bMI_ = 0.0f;
                this.bMR_ = 0.0f;
                this.bodyFat_ = 0.0f;
                this.visceralFatLevel_ = 0.0f;
                this.muscleMass_ = 0.0f;
                this.boneMass_ = 0.0f;
                this.weight_ = 0.0f;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bMI_ = 0.0f;
                this.bitField0_ &= -2;
                this.bMR_ = 0.0f;
                this.bitField0_ &= -3;
                this.bodyFat_ = 0.0f;
                this.bitField0_ &= -5;
                this.visceralFatLevel_ = 0.0f;
                this.bitField0_ &= -9;
                this.muscleMass_ = 0.0f;
                this.bitField0_ &= -17;
                this.boneMass_ = 0.0f;
                this.bitField0_ &= -33;
                this.weight_ = 0.0f;
                this.bitField0_ &= -65;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return C110Cmd.internal_static_C110BodyData_descriptor;
            }

            @Override
            public C110BodyData getDefaultInstanceForType() {
                return C110BodyData.getDefaultInstance();
            }

            @Override
            public C110BodyData build() {
                C110BodyData result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public C110BodyData buildPartial() {
                C110BodyData result = new C110BodyData(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.bMI_ = this.bMI_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.bMR_ = this.bMR_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.bodyFat_ = this.bodyFat_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.visceralFatLevel_ = this.visceralFatLevel_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.muscleMass_ = this.muscleMass_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.boneMass_ = this.boneMass_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result.weight_ = this.weight_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof C110BodyData) {
                    return mergeFrom((C110BodyData) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(C110BodyData other) {
                if (other == C110BodyData.getDefaultInstance()) {
                    return this;
                }
                if (other.hasBMI()) {
                    setBMI(other.getBMI());
                }
                if (other.hasBMR()) {
                    setBMR(other.getBMR());
                }
                if (other.hasBodyFat()) {
                    setBodyFat(other.getBodyFat());
                }
                if (other.hasVisceralFatLevel()) {
                    setVisceralFatLevel(other.getVisceralFatLevel());
                }
                if (other.hasMuscleMass()) {
                    setMuscleMass(other.getMuscleMass());
                }
                if (other.hasBoneMass()) {
                    setBoneMass(other.getBoneMass());
                }
                if (other.hasWeight()) {
                    setWeight(other.getWeight());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasBMI()) {
                    return false;
                }
                if (!hasBMR()) {
                    return false;
                }
                if (!hasBodyFat()) {
                    return false;
                }
                if (!hasVisceralFatLevel()) {
                    return false;
                }
                if (!hasMuscleMass()) {
                    return false;
                }
                if (!hasBoneMass()) {
                    return false;
                }
                if (hasWeight()) {
                    return true;
                }
                return false;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                C110BodyData parsedMessage = null;
                C110BodyData parsedMessage2;
                try {
                    try {
                        parsedMessage2 = C110BodyData.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (C110BodyData) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public boolean hasBMI() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public float getBMI() {
                return this.bMI_;
            }

            public Builder setBMI(float value) {
                this.bitField0_ |= 1;
                this.bMI_ = value;
                onChanged();
                return this;
            }

            public Builder clearBMI() {
                this.bitField0_ &= -2;
                this.bMI_ = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasBMR() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public float getBMR() {
                return this.bMR_;
            }

            public Builder setBMR(float value) {
                this.bitField0_ |= 2;
                this.bMR_ = value;
                onChanged();
                return this;
            }

            public Builder clearBMR() {
                this.bitField0_ &= -3;
                this.bMR_ = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasBodyFat() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public float getBodyFat() {
                return this.bodyFat_;
            }

            public Builder setBodyFat(float value) {
                this.bitField0_ |= 4;
                this.bodyFat_ = value;
                onChanged();
                return this;
            }

            public Builder clearBodyFat() {
                this.bitField0_ &= -5;
                this.bodyFat_ = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasVisceralFatLevel() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public float getVisceralFatLevel() {
                return this.visceralFatLevel_;
            }

            public Builder setVisceralFatLevel(float value) {
                this.bitField0_ |= 8;
                this.visceralFatLevel_ = value;
                onChanged();
                return this;
            }

            public Builder clearVisceralFatLevel() {
                this.bitField0_ &= -9;
                this.visceralFatLevel_ = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasMuscleMass() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public float getMuscleMass() {
                return this.muscleMass_;
            }

            public Builder setMuscleMass(float value) {
                this.bitField0_ |= 16;
                this.muscleMass_ = value;
                onChanged();
                return this;
            }

            public Builder clearMuscleMass() {
                this.bitField0_ &= -17;
                this.muscleMass_ = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasBoneMass() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override
            public float getBoneMass() {
                return this.boneMass_;
            }

            public Builder setBoneMass(float value) {
                this.bitField0_ |= 32;
                this.boneMass_ = value;
                onChanged();
                return this;
            }

            public Builder clearBoneMass() {
                this.bitField0_ &= -33;
                this.boneMass_ = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasWeight() {
                return (this.bitField0_ & 64) == 64;
            }

            @Override
            public float getWeight() {
                return this.weight_;
            }

            public Builder setWeight(float value) {
                this.bitField0_ |= 64;
                this.weight_ = value;
                onChanged();
                return this;
            }

            public Builder clearWeight() {
                this.bitField0_ &= -65;
                this.weight_ = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface C110DataOrBuilder extends MessageOrBuilder {
        C110AQI getAqiValue();

        C110BodyData getBodyData();

        C110BodyDataOrBuilder getBodyDataOrBuilder();

        C110EcgSymptom getSymptoms(int i);

        int getSymptomsCount();

        List<C110EcgSymptom> getSymptomsList();

        boolean hasAqiValue();

        boolean hasBodyData();
    }

    public static final class C110Data extends GeneratedMessageV3 implements C110DataOrBuilder {
        public static final int AQI_VALUE_FIELD_NUMBER = 2;
        public static final int BODY_DATA_FIELD_NUMBER = 1;
        public static final int SYMPTOMS_FIELD_NUMBER = 3;
        private static final C110Data DEFAULT_INSTANCE = new C110Data();
        @Deprecated
        public static final Parser<C110Data> PARSER = new AbstractParser<C110Data>() {
            @Override
            public C110Data parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new C110Data(input, extensionRegistry);
            }
        };
        private static final Internal.ListAdapter.Converter<Integer, C110EcgSymptom> symptoms_converter_ = new Internal.ListAdapter.Converter<Integer, C110EcgSymptom>() {
            @Override
            public C110EcgSymptom convert(Integer from) {
                C110EcgSymptom result = C110EcgSymptom.valueOf(from.intValue());
                return result == null ? C110EcgSymptom.Sinus_rhythm : result;
            }
        };
        private static final long serialVersionUID = 0;
        private int aqiValue_;
        private C110BodyData bodyData_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private List<Integer> symptoms_;

        private C110Data(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private C110Data() {
            this.memoizedIsInitialized = (byte) -1;
            this.aqiValue_ = 0;
            this.symptoms_ = Collections.emptyList();
        }

        private C110Data(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            C110BodyData.Builder subBuilder = null;
                            if ((this.bitField0_ & 1) == 1) {
                                subBuilder = this.bodyData_.toBuilder();
                            }
                            this.bodyData_ = (C110BodyData) input.readMessage(C110BodyData.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.bodyData_);
                                this.bodyData_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                        } else if (tag == 16) {
                            int rawValue = input.readEnum();
                            if (C110AQI.valueOf(rawValue) == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                            } else {
                                this.bitField0_ |= 2;
                                this.aqiValue_ = rawValue;
                            }
                        } else if (tag == 24) {
                            int rawValue2 = input.readEnum();
                            if (C110EcgSymptom.valueOf(rawValue2) == null) {
                                unknownFields.mergeVarintField(3, rawValue2);
                            } else {
                                if ((mutable_bitField0_ & 4) != 4) {
                                    this.symptoms_ = new ArrayList<>();
                                    mutable_bitField0_ |= 4;
                                }
                                this.symptoms_.add(Integer.valueOf(rawValue2));
                            }
                        } else if (tag == 26) {
                            // packed encoding of the repeated enum field
                            int oldLimit = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                int rawValue3 = input.readEnum();
                                if (C110EcgSymptom.valueOf(rawValue3) == null) {
                                    unknownFields.mergeVarintField(3, rawValue3);
                                } else {
                                    if ((mutable_bitField0_ & 4) != 4) {
                                        this.symptoms_ = new ArrayList<>();
                                        mutable_bitField0_ |= 4;
                                    }
                                    this.symptoms_.add(Integer.valueOf(rawValue3));
                                }
                            }
                            input.popLimit(oldLimit);
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField0_ & 4) == 4) {
                        this.symptoms_ = Collections.unmodifiableList(this.symptoms_);
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutable_bitField0_ & 4) == 4) {
                this.symptoms_ = Collections.unmodifiableList(this.symptoms_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return C110Cmd.internal_static_C110Data_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return C110Cmd.internal_static_C110Data_fieldAccessorTable.ensureFieldAccessorsInitialized(C110Data.class, Builder.class);
        }

        @Override
        public boolean hasBodyData() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public C110BodyData getBodyData() {
            C110BodyData c110BodyData = this.bodyData_;
            return c110BodyData == null ? C110BodyData.getDefaultInstance() : c110BodyData;
        }

        @Override
        public C110BodyDataOrBuilder getBodyDataOrBuilder() {
            C110BodyData c110BodyData = this.bodyData_;
            return c110BodyData == null ? C110BodyData.getDefaultInstance() : c110BodyData;
        }

        @Override
        public boolean hasAqiValue() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public C110AQI getAqiValue() {
            C110AQI result = C110AQI.valueOf(this.aqiValue_);
            return result == null ? C110AQI.GOOD : result;
        }

        @Override
        public List<C110EcgSymptom> getSymptomsList() {
            return new Internal.ListAdapter<>(this.symptoms_, symptoms_converter_);
        }

        @Override
        public int getSymptomsCount() {
            return this.symptoms_.size();
        }

        @Override
        public C110EcgSymptom getSymptoms(int index) {
            return symptoms_converter_.convert(this.symptoms_.get(index));
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasBodyData() || getBodyData().isInitialized()) {
                this.memoizedIsInitialized = 1;
                return true;
            }
            this.memoizedIsInitialized = 0;
            return false;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, getBodyData());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeEnum(2, this.aqiValue_);
            }
            for (int i = 0; i < this.symptoms_.size(); i++) {
                output.writeEnum(3, this.symptoms_.get(i).intValue());
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, getBodyData());
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeEnumSize(2, this.aqiValue_);
            }
            int dataSize = 0;
            for (int i = 0; i < this.symptoms_.size(); i++) {
                dataSize += CodedOutputStream.computeEnumSizeNoTag(this.symptoms_.get(i).intValue());
            }
            this.memoizedSize = size2 + dataSize + (getSymptomsList().size() * 1) + this.unknownFields.getSerializedSize();
            return this.memoizedSize;
        }

        @Override
        public boolean equals(Object obj) {
            boolean result;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof C110Data)) {
                return super.equals(obj);
            }
            C110Data other = (C110Data) obj;
            boolean result2 = hasBodyData() == other.hasBodyData();
            if (hasBodyData()) {
                result2 = result2 && getBodyData().equals(other.getBodyData());
            }
            boolean result3 = result2 && hasAqiValue() == other.hasAqiValue();
            if (hasAqiValue()) {
                result3 = result3 && this.aqiValue_ == other.aqiValue_;
            }
            if (!(result3 && this.symptoms_.equals(other.symptoms_)) || !this.unknownFields.equals(other.unknownFields)) {
                result = false;
            } else {
                result = true;
            }
            return result;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptorForType().hashCode();
            if (hasBodyData()) {
                hash = (((hash * 37) + 1) * 53) + getBodyData().hashCode();
            }
            if (hasAqiValue()) {
                hash = (((hash * 37) + 2) * 53) + this.aqiValue_;
            }
            if (getSymptomsCount() > 0) {
                hash = (((hash * 37) + 3) * 53) + this.symptoms_.hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static C110Data parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static C110Data parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static C110Data parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static C110Data parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static C110Data parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static C110Data parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static C110Data parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static C110Data parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static C110Data parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static C110Data parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(C110Data prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static C110Data getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<C110Data> parser() {
            return PARSER;
        }

        @Override
        public Parser<C110Data> getParserForType() {
            return PARSER;
        }

        @Override
        public C110Data getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements C110DataOrBuilder {
            private int aqiValue_;
            private SingleFieldBuilderV3<C110BodyData, C110BodyData.Builder, C110BodyDataOrBuilder> bodyDataBuilder_;
            private C110BodyData bodyData_;
            private int bitField0_;
            private List<Integer> symptoms_;

            public static final Descriptors.Descriptor getDescriptor() {
                return C110Cmd.internal_static_C110Data_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return C110Cmd.internal_static_C110Data_fieldAccessorTable.ensureFieldAccessorsInitialized(C110Data.class, Builder.class);
            }

            private Builder() {
                this.bodyData_ = null;
                this.aqiValue_ = 0;
                this.symptoms_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.bodyData_ = null;
                this.aqiValue_ = 0;
                this.symptoms_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getBodyDataFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                SingleFieldBuilderV3<C110BodyData, C110BodyData.Builder, C110BodyDataOrBuilder> singleFieldBuilderV3 = this.bodyDataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.bodyData_ = null;
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -2;
                this.aqiValue_ = 0;
                int i = this.bitField0_ & -3;
                this.bitField0_ = i;
                this.symptoms_ = Collections.emptyList();
                this.bitField0_ = i & -5;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return C110Cmd.internal_static_C110Data_descriptor;
            }

            @Override
            public C110Data getDefaultInstanceForType() {
                return C110Data.getDefaultInstance();
            }

            @Override
            public C110Data build() {
                C110Data result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public C110Data buildPartial() {
                C110Data result = new C110Data(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                SingleFieldBuilderV3<C110BodyData, C110BodyData.Builder, C110BodyDataOrBuilder> singleFieldBuilderV3 = this.bodyDataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    result.bodyData_ = this.bodyData_;
                } else {
                    result.bodyData_ = singleFieldBuilderV3.build();
                }
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.aqiValue_ = this.aqiValue_;
                if ((this.bitField0_ & 4) == 4) {
                    this.symptoms_ = Collections.unmodifiableList(this.symptoms_);
                    this.bitField0_ &= -5;
                }
                result.symptoms_ = this.symptoms_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof C110Data) {
                    return mergeFrom((C110Data) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(C110Data other) {
                if (other == C110Data.getDefaultInstance()) {
                    return this;
                }
                if (other.hasBodyData()) {
                    mergeBodyData(other.getBodyData());
                }
                if (other.hasAqiValue()) {
                    setAqiValue(other.getAqiValue());
                }
                if (!other.symptoms_.isEmpty()) {
                    if (this.symptoms_.isEmpty()) {
                        this.symptoms_ = other.symptoms_;
                        this.bitField0_ &= -5;
                    } else {
                        ensureSymptomsIsMutable();
                        this.symptoms_.addAll(other.symptoms_);
                    }
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return !hasBodyData() || getBodyData().isInitialized();
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                C110Data parsedMessage = null;
                C110Data parsedMessage2;
                try {
                    try {
                        parsedMessage2 = C110Data.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (C110Data) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public boolean hasBodyData() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public C110BodyData getBodyData() {
                SingleFieldBuilderV3<C110BodyData, C110BodyData.Builder, C110BodyDataOrBuilder> singleFieldBuilderV3 = this.bodyDataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    C110BodyData c110BodyData = this.bodyData_;
                    return c110BodyData == null ? C110BodyData.getDefaultInstance() : c110BodyData;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setBodyData(C110BodyData value) {
                SingleFieldBuilderV3<C110BodyData, C110BodyData.Builder, C110BodyDataOrBuilder> singleFieldBuilderV3 = this.bodyDataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.bodyData_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setBodyData(C110BodyData.Builder builderForValue) {
                SingleFieldBuilderV3<C110BodyData, C110BodyData.Builder, C110BodyDataOrBuilder> singleFieldBuilderV3 = this.bodyDataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.bodyData_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder mergeBodyData(C110BodyData value) {
                SingleFieldBuilderV3<C110BodyData, C110BodyData.Builder, C110BodyDataOrBuilder> singleFieldBuilderV3 = this.bodyDataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    C110BodyData c110BodyData = this.bodyData_;
                    if ((this.bitField0_ & 1) != 1 || c110BodyData == null || c110BodyData == C110BodyData.getDefaultInstance()) {
                        this.bodyData_ = value;
                    } else {
                        this.bodyData_ = C110BodyData.newBuilder(c110BodyData).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder clearBodyData() {
                SingleFieldBuilderV3<C110BodyData, C110BodyData.Builder, C110BodyDataOrBuilder> singleFieldBuilderV3 = this.bodyDataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.bodyData_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            public C110BodyData.Builder getBodyDataBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return getBodyDataFieldBuilder().getBuilder();
            }

            @Override
            public C110BodyDataOrBuilder getBodyDataOrBuilder() {
                SingleFieldBuilderV3<C110BodyData, C110BodyData.Builder, C110BodyDataOrBuilder> singleFieldBuilderV3 = this.bodyDataBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                C110BodyData c110BodyData = this.bodyData_;
                return c110BodyData == null ? C110BodyData.getDefaultInstance() : c110BodyData;
            }

            private SingleFieldBuilderV3<C110BodyData, C110BodyData.Builder, C110BodyDataOrBuilder> getBodyDataFieldBuilder() {
                if (this.bodyDataBuilder_ == null) {
                    this.bodyDataBuilder_ = new SingleFieldBuilderV3<>(getBodyData(), getParentForChildren(), isClean());
                    this.bodyData_ = null;
                }
                return this.bodyDataBuilder_;
            }

            @Override
            public boolean hasAqiValue() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public C110AQI getAqiValue() {
                C110AQI result = C110AQI.valueOf(this.aqiValue_);
                return result == null ? C110AQI.GOOD : result;
            }

            public Builder setAqiValue(C110AQI value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.aqiValue_ = value.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAqiValue() {
                this.bitField0_ &= -3;
                this.aqiValue_ = 0;
                onChanged();
                return this;
            }

            private void ensureSymptomsIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.symptoms_ = new ArrayList<>(this.symptoms_);
                    this.bitField0_ |= 4;
                }
            }

            @Override
            public List<C110EcgSymptom> getSymptomsList() {
                return new Internal.ListAdapter<>(this.symptoms_, C110Data.symptoms_converter_);
            }

            @Override
            public int getSymptomsCount() {
                return this.symptoms_.size();
            }

            @Override
            public C110EcgSymptom getSymptoms(int index) {
                return (C110EcgSymptom) C110Data.symptoms_converter_.convert(this.symptoms_.get(index));
            }

            public Builder setSymptoms(int index, C110EcgSymptom value) {
                if (value != null) {
                    ensureSymptomsIsMutable();
                    this.symptoms_.set(index, Integer.valueOf(value.getNumber()));
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addSymptoms(C110EcgSymptom value) {
                if (value != null) {
                    ensureSymptomsIsMutable();
                    this.symptoms_.add(Integer.valueOf(value.getNumber()));
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addAllSymptoms(Iterable<? extends C110EcgSymptom> values) {
                ensureSymptomsIsMutable();
                for (C110EcgSymptom value : values) {
                    this.symptoms_.add(Integer.valueOf(value.getNumber()));
                }
                onChanged();
                return this;
            }

            public Builder clearSymptoms() {
                this.symptoms_ = Collections.emptyList();
                this.bitField0_ &= -5;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface C110CommandOrBuilder extends MessageOrBuilder {
        C110Data getData();

        C110DataOrBuilder getDataOrBuilder();

        C110Operation getOperation();

        boolean hasData();

        boolean hasOperation();
    }

    public static final class C110Command extends GeneratedMessageV3 implements C110CommandOrBuilder {
        public static final int DATA_FIELD_NUMBER = 2;
        public static final int OPERATION_FIELD_NUMBER = 1;
        private static final C110Command DEFAULT_INSTANCE = new C110Command();
        @Deprecated
        public static final Parser<C110Command> PARSER = new AbstractParser<C110Command>() {
            @Override
            public C110Command parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new C110Command(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private C110Data data_;
        private byte memoizedIsInitialized;
        private int operation_;

        private C110Command(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private C110Command() {
            this.memoizedIsInitialized = (byte) -1;
            this.operation_ = 0;
        }

        private C110Command(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            int rawValue = input.readEnum();
                            if (C110Operation.valueOf(rawValue) == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.operation_ = rawValue;
                            }
                        } else if (tag == 18) {
                            C110Data.Builder subBuilder = null;
                            if ((this.bitField0_ & 2) == 2) {
                                subBuilder = this.data_.toBuilder();
                            }
                            this.data_ = (C110Data) input.readMessage(C110Data.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.data_);
                                this.data_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 2;
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return C110Cmd.internal_static_C110Command_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return C110Cmd.internal_static_C110Command_fieldAccessorTable.ensureFieldAccessorsInitialized(C110Command.class, Builder.class);
        }

        @Override
        public boolean hasOperation() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public C110Operation getOperation() {
            C110Operation result = C110Operation.valueOf(this.operation_);
            return result == null ? C110Operation.READ : result;
        }

        @Override
        public boolean hasData() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public C110Data getData() {
            C110Data c110Data = this.data_;
            return c110Data == null ? C110Data.getDefaultInstance() : c110Data;
        }

        @Override
        public C110DataOrBuilder getDataOrBuilder() {
            C110Data c110Data = this.data_;
            return c110Data == null ? C110Data.getDefaultInstance() : c110Data;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasOperation()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasData() || getData().isInitialized()) {
                this.memoizedIsInitialized = 1;
                return true;
            } else {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.operation_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, getData());
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeEnumSize(1, this.operation_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeMessageSize(2, getData());
            }
            this.memoizedSize = size2 + this.unknownFields.getSerializedSize();
            return this.memoizedSize;
        }

        @Override
        public boolean equals(Object obj) {
            boolean z;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof C110Command)) {
                return super.equals(obj);
            }
            C110Command other = (C110Command) obj;
            boolean result = hasOperation() == other.hasOperation();
            if (hasOperation()) {
                result = result && this.operation_ == other.operation_;
            }
            boolean result2 = result && hasData() == other.hasData();
            if (hasData()) {
                result2 = result2 && getData().equals(other.getData());
            }
            if (!result2 || !this.unknownFields.equals(other.unknownFields)) {
                z = false;
            } else {
                z = true;
            }
            return z;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptorForType().hashCode();
            if (hasOperation()) {
                hash = (((hash * 37) + 1) * 53) + this.operation_;
            }
            if (hasData()) {
                hash = (((hash * 37) + 2) * 53) + getData().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static C110Command parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static C110Command parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static C110Command parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static C110Command parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static C110Command parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static C110Command parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static C110Command parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static C110Command parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static C110Command parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static C110Command parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(C110Command prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static C110Command getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<C110Command> parser() {
            return PARSER;
        }

        @Override
        public Parser<C110Command> getParserForType() {
            return PARSER;
        }

        @Override
        public C110Command getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements C110CommandOrBuilder {
            private SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> dataBuilder_;
            private C110Data data_;
            private int bitField0_;
            private int operation_;

            public static final Descriptors.Descriptor getDescriptor() {
                return C110Cmd.internal_static_C110Command_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return C110Cmd.internal_static_C110Command_fieldAccessorTable.ensureFieldAccessorsInitialized(C110Command.class, Builder.class);
            }

            private Builder() {
                this.operation_ = 0;
                this.data_ = null;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.operation_ = 0;
                this.data_ = null;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getDataFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.operation_ = 0;
                this.bitField0_ &= -2;
                SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.data_ = null;
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return C110Cmd.internal_static_C110Command_descriptor;
            }

            @Override
            public C110Command getDefaultInstanceForType() {
                return C110Command.getDefaultInstance();
            }

            @Override
            public C110Command build() {
                C110Command result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public C110Command buildPartial() {
                int to_bitField0_;
                C110Command result = new C110Command(this);
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                } else {
                    to_bitField0_ = 0;
                }
                result.operation_ = this.operation_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    result.data_ = this.data_;
                } else {
                    result.data_ = singleFieldBuilderV3.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof C110Command) {
                    return mergeFrom((C110Command) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(C110Command other) {
                if (other == C110Command.getDefaultInstance()) {
                    return this;
                }
                if (other.hasOperation()) {
                    setOperation(other.getOperation());
                }
                if (other.hasData()) {
                    mergeData(other.getData());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasOperation()) {
                    return false;
                }
                return !hasData() || getData().isInitialized();
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                C110Command parsedMessage = null;
                C110Command parsedMessage2;
                try {
                    try {
                        parsedMessage2 = C110Command.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (C110Command) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public boolean hasOperation() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public C110Operation getOperation() {
                C110Operation result = C110Operation.valueOf(this.operation_);
                return result == null ? C110Operation.READ : result;
            }

            public Builder setOperation(C110Operation value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.operation_ = value.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearOperation() {
                this.bitField0_ &= -2;
                this.operation_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasData() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public C110Data getData() {
                SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    C110Data c110Data = this.data_;
                    return c110Data == null ? C110Data.getDefaultInstance() : c110Data;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setData(C110Data value) {
                SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.data_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder setData(C110Data.Builder builderForValue) {
                SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.data_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder mergeData(C110Data value) {
                SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    C110Data c110Data = this.data_;
                    if ((this.bitField0_ & 2) != 2 || c110Data == null || c110Data == C110Data.getDefaultInstance()) {
                        this.data_ = value;
                    } else {
                        this.data_ = C110Data.newBuilder(c110Data).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder clearData() {
                SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.data_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            public C110Data.Builder getDataBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return getDataFieldBuilder().getBuilder();
            }

            @Override
            public C110DataOrBuilder getDataOrBuilder() {
                SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                C110Data c110Data = this.data_;
                return c110Data == null ? C110Data.getDefaultInstance() : c110Data;
            }

            private SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> getDataFieldBuilder() {
                if (this.dataBuilder_ == null) {
                    this.dataBuilder_ = new SingleFieldBuilderV3<>(getData(), getParentForChildren(), isClean());
                    this.data_ = null;
                }
                return this.dataBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface C110ResponseOrBuilder extends MessageOrBuilder {
        C110Data getData();

        C110DataOrBuilder getDataOrBuilder();

        C110Operation getOperation();

        C110Response.ParamsCase getParamsCase();

        boolean getRet();

        boolean hasData();

        boolean hasOperation();

        boolean hasRet();
    }

    public static final class C110Response extends GeneratedMessageV3 implements C110ResponseOrBuilder {
        public static final int DATA_FIELD_NUMBER = 3;
        public static final int OPERATION_FIELD_NUMBER = 1;
        public static final int RET_FIELD_NUMBER = 2;
        private static final C110Response DEFAULT_INSTANCE = new C110Response();
        @Deprecated
        public static final Parser<C110Response> PARSER = new AbstractParser<C110Response>() {
            @Override
            public C110Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new C110Response(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private Object params_;
        private int paramsCase_;
        private int operation_;

        public enum ParamsCase implements Internal.EnumLite {
            RET(2),
            DATA(3),
            PARAMS_NOT_SET(0);
            
            private final int value;

            private ParamsCase(int value2) {
                this.value = value2;
            }

            @Deprecated
            public static ParamsCase valueOf(int value2) {
                return forNumber(value2);
            }

            @Override
            public int getNumber() {
                return this.value;
            }

            public static ParamsCase forNumber(int value2) {
                if (value2 == 0) {
                    return PARAMS_NOT_SET;
                }
                if (value2 == 2) {
                    return RET;
                }
                if (value2 != 3) {
                    return null;
                }
                return DATA;
            }
        }

        private C110Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.paramsCase_ = 0;
            this.memoizedIsInitialized = -1;
        }

        private C110Response() {
            this.paramsCase_ = 0;
            this.memoizedIsInitialized = -1;
            this.operation_ = 0;
        }

        private C110Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            int rawValue = input.readEnum();
                            if (C110Operation.valueOf(rawValue) == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.operation_ = rawValue;
                            }
                        } else if (tag == 16) {
                            this.paramsCase_ = 2;
                            this.params_ = Boolean.valueOf(input.readBool());
                        } else if (tag == 26) {
                            C110Data.Builder subBuilder = null;
                            if (this.paramsCase_ == 3) {
                                subBuilder = ((C110Data) this.params_).toBuilder();
                            }
                            this.params_ = input.readMessage(C110Data.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((C110Data) this.params_);
                                this.params_ = subBuilder.buildPartial();
                            }
                            this.paramsCase_ = 3;
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return C110Cmd.internal_static_C110Response_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return C110Cmd.internal_static_C110Response_fieldAccessorTable.ensureFieldAccessorsInitialized(C110Response.class, Builder.class);
        }

        @Override
        public ParamsCase getParamsCase() {
            return ParamsCase.forNumber(this.paramsCase_);
        }

        @Override
        public boolean hasOperation() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public C110Operation getOperation() {
            C110Operation result = C110Operation.valueOf(this.operation_);
            return result == null ? C110Operation.READ : result;
        }

        @Override
        public boolean hasRet() {
            return this.paramsCase_ == 2;
        }

        @Override
        public boolean getRet() {
            if (this.paramsCase_ == 2) {
                return ((Boolean) this.params_).booleanValue();
            }
            return false;
        }

        @Override
        public boolean hasData() {
            return this.paramsCase_ == 3;
        }

        @Override
        public C110Data getData() {
            if (this.paramsCase_ == 3) {
                return (C110Data) this.params_;
            }
            return C110Data.getDefaultInstance();
        }

        @Override
        public C110DataOrBuilder getDataOrBuilder() {
            if (this.paramsCase_ == 3) {
                return (C110Data) this.params_;
            }
            return C110Data.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            if (!hasOperation()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasData() || getData().isInitialized()) {
                this.memoizedIsInitialized = 1;
                return true;
            } else {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.operation_);
            }
            if (this.paramsCase_ == 2) {
                output.writeBool(2, ((Boolean) this.params_).booleanValue());
            }
            if (this.paramsCase_ == 3) {
                output.writeMessage(3, (C110Data) this.params_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeEnumSize(1, this.operation_);
            }
            if (this.paramsCase_ == 2) {
                size2 += CodedOutputStream.computeBoolSize(2, ((Boolean) this.params_).booleanValue());
            }
            if (this.paramsCase_ == 3) {
                size2 += CodedOutputStream.computeMessageSize(3, (C110Data) this.params_);
            }
            this.memoizedSize = size2 + this.unknownFields.getSerializedSize();
            return this.memoizedSize;
        }

        @Override
        public boolean equals(Object obj) {
            boolean result;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof C110Response)) {
                return super.equals(obj);
            }
            C110Response other = (C110Response) obj;
            boolean result2 = hasOperation() == other.hasOperation();
            if (hasOperation()) {
                result2 = result2 && this.operation_ == other.operation_;
            }
            if (!result2 || !getParamsCase().equals(other.getParamsCase())) {
                return false;
            }
            int i = this.paramsCase_;
            if (i != 2) {
                if (i == 3) {
                    result2 = result2 && getData().equals(other.getData());
                }
            } else if (!result2 || getRet() != other.getRet()) {
                result2 = false;
            }
            if (result2 && this.unknownFields.equals(other.unknownFields)) {
                result = true;
            } else {
                result = false;
            }
            return result;
        }

        @Override
        public int hashCode() {
            int i;
            int i2 = this.memoizedHashCode;
            if (i2 != 0) {
                return i2;
            }
            int hash = 779 + getDescriptorForType().hashCode();
            if (hasOperation()) {
                hash = (((hash * 37) + 1) * 53) + this.operation_;
            }
            int i3 = this.paramsCase_;
            if (i3 != 2) {
                if (i3 == 3) {
                    i = ((hash * 37) + 3) * 53;
                    hash = i + getData().hashCode();
                }
                int hash2 = (hash * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hash2;
                return hash2;
            }
            i = ((hash * 37) + 2) * 53;
            hash = i + Internal.hashBoolean(getRet());
            int hash22 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash22;
            return hash22;
        }

        public static C110Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static C110Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static C110Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static C110Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static C110Response parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static C110Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static C110Response parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static C110Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static C110Response parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static C110Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(C110Response prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static C110Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<C110Response> parser() {
            return PARSER;
        }

        @Override
        public Parser<C110Response> getParserForType() {
            return PARSER;
        }

        @Override
        public C110Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements C110ResponseOrBuilder {
            private SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> dataBuilder_;
            private int bitField0_;
            private int operation_;
            private int paramsCase_;
            private Object params_;

            public static final Descriptors.Descriptor getDescriptor() {
                return C110Cmd.internal_static_C110Response_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return C110Cmd.internal_static_C110Response_fieldAccessorTable.ensureFieldAccessorsInitialized(C110Response.class, Builder.class);
            }

            private Builder() {
                this.paramsCase_ = 0;
                this.operation_ = 0;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.paramsCase_ = 0;
                this.operation_ = 0;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.operation_ = 0;
                this.bitField0_ &= -2;
                this.paramsCase_ = 0;
                this.params_ = null;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return C110Cmd.internal_static_C110Response_descriptor;
            }

            @Override
            public C110Response getDefaultInstanceForType() {
                return C110Response.getDefaultInstance();
            }

            @Override
            public C110Response build() {
                C110Response result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public C110Response buildPartial() {
                int to_bitField0_;
                C110Response result = new C110Response(this);
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                } else {
                    to_bitField0_ = 0;
                }
                result.operation_ = this.operation_;
                if (this.paramsCase_ == 2) {
                    result.params_ = this.params_;
                }
                if (this.paramsCase_ == 3) {
                    SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        result.params_ = this.params_;
                    } else {
                        result.params_ = singleFieldBuilderV3.build();
                    }
                }
                result.bitField0_ = to_bitField0_;
                result.paramsCase_ = this.paramsCase_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof C110Response) {
                    return mergeFrom((C110Response) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(C110Response other) {
                if (other == C110Response.getDefaultInstance()) {
                    return this;
                }
                if (other.hasOperation()) {
                    setOperation(other.getOperation());
                }
                switch (other.getParamsCase()) {
                    case RET:
                        setRet(other.getRet());
                        break;
                    case DATA:
                        mergeData(other.getData());
                        break;
                    default:
                        break;
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasOperation()) {
                    return false;
                }
                return !hasData() || getData().isInitialized();
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                C110Response parsedMessage = null;
                C110Response parsedMessage2;
                try {
                    try {
                        parsedMessage2 = C110Response.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (C110Response) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public ParamsCase getParamsCase() {
                return ParamsCase.forNumber(this.paramsCase_);
            }

            public Builder clearParams() {
                this.paramsCase_ = 0;
                this.params_ = null;
                onChanged();
                return this;
            }

            @Override
            public boolean hasOperation() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public C110Operation getOperation() {
                C110Operation result = C110Operation.valueOf(this.operation_);
                return result == null ? C110Operation.READ : result;
            }

            public Builder setOperation(C110Operation value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.operation_ = value.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearOperation() {
                this.bitField0_ &= -2;
                this.operation_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasRet() {
                return this.paramsCase_ == 2;
            }

            @Override
            public boolean getRet() {
                if (this.paramsCase_ == 2) {
                    return ((Boolean) this.params_).booleanValue();
                }
                return false;
            }

            public Builder setRet(boolean value) {
                this.paramsCase_ = 2;
                this.params_ = Boolean.valueOf(value);
                onChanged();
                return this;
            }

            public Builder clearRet() {
                if (this.paramsCase_ == 2) {
                    this.paramsCase_ = 0;
                    this.params_ = null;
                    onChanged();
                }
                return this;
            }

            @Override
            public boolean hasData() {
                return this.paramsCase_ == 3;
            }

            @Override
            public C110Data getData() {
                SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (this.paramsCase_ == 3) {
                        return (C110Data) this.params_;
                    }
                    return C110Data.getDefaultInstance();
                } else if (this.paramsCase_ != 3) {
                    return C110Data.getDefaultInstance();
                } else {
                    return singleFieldBuilderV3.getMessage();
                }
            }

            public Builder setData(C110Data value) {
                SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.params_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.paramsCase_ = 3;
                return this;
            }

            public Builder setData(C110Data.Builder builderForValue) {
                SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.params_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.paramsCase_ = 3;
                return this;
            }

            public Builder mergeData(C110Data value) {
                SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (this.paramsCase_ != 3 || this.params_ == C110Data.getDefaultInstance()) {
                        this.params_ = value;
                    } else {
                        this.params_ = C110Data.newBuilder((C110Data) this.params_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    if (this.paramsCase_ == 3) {
                        singleFieldBuilderV3.mergeFrom(value);
                    }
                    singleFieldBuilderV3.setMessage(value);
                }
                this.paramsCase_ = 3;
                return this;
            }

            public Builder clearData() {
                SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (this.paramsCase_ == 3) {
                        this.paramsCase_ = 0;
                        this.params_ = null;
                        onChanged();
                    }
                } else {
                    if (this.paramsCase_ == 3) {
                        this.paramsCase_ = 0;
                        this.params_ = null;
                    }
                    singleFieldBuilderV3.clear();
                }
                return this;
            }

            public C110Data.Builder getDataBuilder() {
                return getDataFieldBuilder().getBuilder();
            }

            @Override
            public C110DataOrBuilder getDataOrBuilder() {
                SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> singleFieldBuilderV3;
                if (this.paramsCase_ == 3 && (singleFieldBuilderV3 = this.dataBuilder_) != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                if (this.paramsCase_ == 3) {
                    return (C110Data) this.params_;
                }
                return C110Data.getDefaultInstance();
            }

            private SingleFieldBuilderV3<C110Data, C110Data.Builder, C110DataOrBuilder> getDataFieldBuilder() {
                if (this.dataBuilder_ == null) {
                    if (this.paramsCase_ != 3) {
                        this.params_ = C110Data.getDefaultInstance();
                    }
                    this.dataBuilder_ = new SingleFieldBuilderV3<>((C110Data) this.params_, getParentForChildren(), isClean());
                    this.params_ = null;
                }
                this.paramsCase_ = 3;
                onChanged();
                return this.dataBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
