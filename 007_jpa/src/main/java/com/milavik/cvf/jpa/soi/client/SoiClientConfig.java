/*
 * Sets up a separate JPA stack for the "client" database. It builds a pooled Tomcat data source
 * from properties bound under the "client" prefix, an entity manager factory that scans this
 * package, and a JPA transaction manager over that factory. The repository scan names the factory
 * and transaction manager beans, so repositories in this package use this database. The data
 * source bean reads the properties bean, may replace the password with the result of
 * Decrypt.decrypt, and then builds the pool.
 */
package com.milavik.cvf.jpa.soi.client;

import com.milavik.cvf.jpa.Decrypt;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManagerFactory;

import org.apache.tomcat.jdbc.pool.DataSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.orm.jpa.EntityManagerFactoryBuilder;
import org.springframework.boot.orm.jpa.hibernate.SpringImplicitNamingStrategy;
import org.springframework.boot.orm.jpa.hibernate.SpringPhysicalNamingStrategy;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.transaction.PlatformTransactionManager;

@Configuration
@ComponentScan
@EnableJpaRepositories(
        entityManagerFactoryRef = "soiClientEntityManagerFactory",
        transactionManagerRef = "soiClientTransactionManager")
public class SoiClientConfig {

    @Autowired
    private Environment environment;

    @Bean(name = "soiClientDataSource")
    public DataSource soiClientDataSource() {
        // Inside a @Configuration class this call returns the container's singleton, so its fields
        // are already bound from the "client." properties.
        DataSourceProperties dataSourceProperties = soiClientDataSourceProperties();
        String passwordFunction = environment.getProperty("client.passwordFunction");
        // The password is replaced only when client.passwordFunction is set; otherwise the bound
        // client.password is used unchanged.
        if (passwordFunction != null) {
            dataSourceProperties.setPassword(Decrypt.decrypt(passwordFunction));
        }
        // The cast works only when the builder produces a Tomcat JDBC pool; any other pool type
        // makes startup fail with a ClassCastException.
        DataSource source = (DataSource) dataSourceProperties.initializeDataSourceBuilder().build();
        // The pool opens with 2 connections and allows at most 3 active at once.
        source.setInitialSize(2);
        source.setMaxActive(3);
        return source;
    }

    @Bean
    @ConfigurationProperties(prefix = "client")
    public DataSourceProperties soiClientDataSourceProperties() {
        return new DataSourceProperties();
    }

    @Bean
    @ConfigurationProperties
    public LocalContainerEntityManagerFactoryBean soiClientEntityManagerFactory(
            EntityManagerFactoryBuilder emfBuilder,
            @Qualifier("soiClientDataSource") DataSource soiClientDataSource
    ) {
        // Spring's naming strategies map camelCase fields to snake_case columns, so jobStartTime
        // reads column job_start_time.
        Map<String, Object> props = new HashMap<>();
        props.put(
                "hibernate.physical_naming_strategy",
                SpringPhysicalNamingStrategy.class.getName());
        props.put(
                "hibernate.implicit_naming_strategy",
                SpringImplicitNamingStrategy.class.getName());
        // Entities are found only in this package and its subpackages.
        return emfBuilder
                .dataSource(soiClientDataSource)
                .packages("com.milavik.cvf.jpa.soi.client")
                .properties(props)
                .persistenceUnit("soiClientPersistenceUnit")
                .build();
    }

    @Bean
    public PlatformTransactionManager soiClientTransactionManager(
            @Qualifier("soiClientEntityManagerFactory") EntityManagerFactory soiClientEntityManagerFactory
    ) {
        // @Transactional code selects this manager by the bean name soiClientTransactionManager.
        return new JpaTransactionManager(soiClientEntityManagerFactory);
    }

}
